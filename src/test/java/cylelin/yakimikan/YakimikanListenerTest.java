/*
 * Tests the listener against a temporary folder that stands in for WEB-INF/yakimikan/, using a
 * mocked ServletContext whose getRealPath gives that folder's path. The listener's output on
 * System.err is captured and compared.
 */
package cylelin.yakimikan;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YakimikanListenerTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** An event whose context has its WEB-INF/yakimikan/ at realPath. */
  static ServletContextEvent eventFor(String realPath) {
    ServletContext context = mock(ServletContext.class);
    // Only this exact argument is stubbed; a Mockito mock gives null for any other path.
    when(context.getRealPath("WEB-INF/yakimikan/")).thenReturn(realPath);
    return new ServletContextEvent(context);
  }

  @Test
  public void testListenerLoadsOnlyConfigFiles() throws Exception {
    // The tree holds a.config inside a subfolder, plus b.text.config and c.txt at the root; the
    // expected output names only a.config, so both other files must be left out.
    File spec = new File(tmp.newFolder("sub"), "a.config");
    spec.createNewFile();
    tmp.newFile("b.text.config");
    tmp.newFile("c.txt");
    PrintStream stderr = System.err;
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer at once; the old stream is restored in finally
    // so later tests still print normally.
    System.setErr(new PrintStream(err, true));
    try {
      new YakimikanTestListener().contextInitialized(eventFor(tmp.getRoot().getPath()));
    } finally {
      System.setErr(stderr);
    }
    assertEquals("###" + spec.getPath() + System.lineSeparator(), err.toString());
  }

  @Test(expected = RuntimeException.class)
  public void testAppNotOnDiskFails() {
    // A null real path stands for content not on a file system, and the listener is expected to
    // throw.
    new YakimikanTestListener().contextInitialized(eventFor(null));
  }
}

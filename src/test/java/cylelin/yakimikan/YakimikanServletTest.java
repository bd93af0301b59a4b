/*
 * Drives YakimikanServlet with mocks. The real listener reads a spec from a temporary folder that
 * maps the servlet name echo to EchoControl. init then binds the control for that name, and
 * service for GET and POST must reach it. A name with no spec entry must fail already at init.
 */
package cylelin.yakimikan;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YakimikanServletTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Writes the request's method, the servlet's name and the context's greeting. */
  public static class EchoControl extends DefaultControl {
    /**
     * Only doGet is overridden, yet the loop also expects output for POST, so a POST request must
     * end up here as well.
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response,
        ServletConfig config, ServletContext context) throws IOException {
      response.getWriter().print(request.getMethod() + " " + config.getServletName() + " "
          + context.getInitParameter("greeting"));
    }
  }

  /**
   * The servlet name given to the mocked config selects the spec entry; the context answers
   * getInitParameter("greeting") with hello.
   */
  private YakimikanServlet servlet(String name) throws Exception {
    ServletContext context = mock(ServletContext.class);
    when(context.getInitParameter("greeting")).thenReturn("hello");
    ServletConfig config = mock(ServletConfig.class);
    when(config.getServletName()).thenReturn(name);
    when(config.getServletContext()).thenReturn(context);
    YakimikanServlet servlet = new YakimikanServlet();
    servlet.init(config);
    return servlet;
  }

  @Test
  public void testGetAndPostReachTheControl() throws Exception {
    // getName of a nested class gives its binary name, with $ before EchoControl, which
    // Class.forName accepts; the class must be public and static with a no-argument constructor so
    // it can be created by reflection.
    Files.write(tmp.newFile("echo.config").toPath(),
        ("echo=" + EchoControl.class.getName()).getBytes());
    new YakimikanListener().contextInitialized(
        YakimikanListenerTest.eventFor(tmp.getRoot().getPath()));
    YakimikanServlet servlet = servlet("echo");
    for (String method : new String[] {"GET", "POST"}) {
      HttpServletRequest request = mock(HttpServletRequest.class);
      when(request.getMethod()).thenReturn(method);
      HttpServletResponse response = mock(HttpServletResponse.class);
      StringWriter out = new StringWriter();
      // A PrintWriter built on a Writer writes straight through, so out holds the text without a
      // flush.
      when(response.getWriter()).thenReturn(new PrintWriter(out));
      servlet.service(request, response);
      // For GET this expects "GET echo hello".
      assertEquals(method + " echo hello", out.toString());
    }
  }

  @Test(expected = RuntimeException.class)
  public void testServletWithoutSpecFailsAtInit() throws Exception {
    // No spec entry is named nobody, so looking up its control class finds nothing and init is
    // expected to throw a RuntimeException.
    servlet("nobody");
  }
}

/*
 * Starts an embedded Jetty server on the shipped src/main/webapp directory at the root context and
 * checks that /dummy answers 200 to both GET and POST.
 */
package cylelin.yakimikan;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class WebAppTest {

  @Test
  public void testShippedWebAppServesDummy() throws Exception {
    // Port 0 lets the system pick a free port, so the real port must be read back from the first
    // connector once the server has started.
    Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
    server.setHandler(new WebAppContext("src/main/webapp", "/"));
    server.start();
    try {
      int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
      for (String method : new String[] {"GET", "POST"}) {
        URL url = new URL("http://127.0.0.1:" + port + "/dummy");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        assertEquals(200, connection.getResponseCode());
      }
    } finally {
      // Stopping in finally releases the port even when an assertion fails.
      server.stop();
    }
  }
}

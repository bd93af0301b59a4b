/*
 * Control whose GET does nothing to the response and whose POST is forwarded to the GET method of
 * the control held in proxy.
 */
package cylelin.yakimikan;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefaultControl implements YakimikanControl {

  /**
   * Never assigned in this class; the servlet's init names a field "proxy" for reflective
   * injection, and doPost relies on it.
   */
  private YakimikanControl proxy;

  @Override
  public void doGet(HttpServletRequest request, HttpServletResponse response, ServletConfig config,
      ServletContext context) throws ServletException, IOException {    
  }

  @Override
  public void doPost(HttpServletRequest request, HttpServletResponse response, ServletConfig config,
      ServletContext context) throws ServletException, IOException {
    proxy.doGet(request, response, config, context);
  }
}

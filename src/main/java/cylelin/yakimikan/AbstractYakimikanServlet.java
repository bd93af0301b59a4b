/*
 * Servlet base that hands GET and POST handling to a YakimikanControl built by ProxyFactory from
 * the servlet's configured name. init creates the control once and passes it, with the field name
 * "proxy", to ReflectionHelper; each request then passes request, response, config and context to
 * the matching control method.
 */
package cylelin.yakimikan;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import cylelin.core.ProxyFactory;
import cylelin.util.ReflectionHelper;

/**
 * ダミーサーブレット用のクラス
 */
public abstract class AbstractYakimikanServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  /**
   * Shared by all requests on this servlet instance; assigned only in init.
   */
  protected YakimikanControl control;

  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    // The servlet name from the deployment configuration is the lookup key; the cast fails if the
    // factory returns a non-YakimikanControl.
    control = (YakimikanControl) ProxyFactory.createInstance(config.getServletName());
    ReflectionHelper.injectObjectToField(control, "proxy", control, true);

  }

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {

    // These return the values stored by super.init, so super.init must run before control is
    // created.
    ServletConfig config = getServletConfig();
    ServletContext context = getServletContext();
    control.doGet(request, response, config, context);

  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    ServletConfig config = getServletConfig();
    ServletContext context = getServletContext();
    control.doPost(request, response, config, context);
  }
}

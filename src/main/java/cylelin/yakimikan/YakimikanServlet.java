package cylelin.yakimikan;

/**
 * The servlet that a web app registers: AbstractYakimikanServlet made concrete.
 */
public class YakimikanServlet extends AbstractYakimikanServlet {
  private static final long serialVersionUID = 1L;
}

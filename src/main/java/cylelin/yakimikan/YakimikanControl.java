/*
 * Contract for request handlers behind a servlet; each method takes the servlet's config and
 * context as arguments because implementations have no servlet instance of their own.
 */
package cylelin.yakimikan;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface YakimikanControl {

  public void doGet(HttpServletRequest request, HttpServletResponse response,
      ServletConfig config, ServletContext context) throws ServletException, IOException;

  public void doPost(HttpServletRequest request, HttpServletResponse response,
      ServletConfig config, ServletContext context) throws ServletException, IOException;
}

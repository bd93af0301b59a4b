/*
 * At web application startup, lists file paths under WEB-INF/yakimikan through IOHelper and
 * registers each path ending in .config, but not .text.config, with ProxyFactory.setSpec in list
 * order.
 */
package cylelin.yakimikan;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import cylelin.core.ProxyFactory;
import cylelin.util.ExceptionHelper;
import cylelin.util.IOHelper;

public class YakimikanListener implements ServletContextListener {
  protected static String specPathExcludeFilter = "^.*\\.text\\.config$";
  protected static String specPathIncludeFilter = "^.*\\.config$";

  public YakimikanListener() {}

  public void contextDestroyed(ServletContextEvent sce) {}

  public void contextInitialized(ServletContextEvent sce) {

    try {
      // getRealPath returns null when the container cannot map the path to a real directory, and
      // new File(null) then throws, which the catch below wraps.
      String yakimikanSpecRoot = sce.getServletContext().getRealPath("WEB-INF/yakimikan/");
      File root = new File(yakimikanSpecRoot);
      List<String> specPathList = new ArrayList<String>();

      IOHelper.addFilePathList(specPathList, root);

      for (Iterator<String> iterator = specPathList.iterator(); iterator.hasNext();) {
        String specPath = iterator.next();
        // Exclusion is tested first because every .text.config name also matches the include
        // pattern: a.text.config is skipped, a.config registered, a.xml dropped.
        if (specPath.matches(specPathExcludeFilter)) {
          continue;
        }
        if (!specPath.matches(specPathIncludeFilter)) {
          continue;
        }
        ProxyFactory.setSpec(specPath);
      }
    } catch (Exception ex) {
      throw ExceptionHelper.wrapException("", ex);
    }
  }
}

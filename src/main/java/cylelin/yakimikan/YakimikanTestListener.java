/*
 * Same startup scan as YakimikanListener: collects paths under WEB-INF/yakimikan, keeps those
 * ending in .config but not .text.config, registers each with ProxyFactory.setSpec and also prints
 * it to standard error.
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

public class YakimikanTestListener implements ServletContextListener {
  protected static String specPathExcludeFilter = "^.*\\.text\\.config$";
  protected static String specPathIncludeFilter = "^.*\\.config$";

  public YakimikanTestListener() {}

  public void contextDestroyed(ServletContextEvent sce) {}

  public void contextInitialized(ServletContextEvent sce) {

    try {
      String yakimikanSpecRoot = sce.getServletContext().getRealPath("WEB-INF/yakimikan/");
      File root = new File(yakimikanSpecRoot);
      List<String> specPathList = new ArrayList<String>();
      
      IOHelper.addFilePathList(specPathList, root);
      
      for (Iterator<String> iterator = specPathList.iterator(); iterator.hasNext();) {
        String specPath = iterator.next();
        // matches() needs the whole path to fit the pattern, so b.text.config.bak passes neither
        // filter and is dropped.
        if (specPath.matches(specPathExcludeFilter)) {
          continue;
        }
        if (!specPath.matches(specPathIncludeFilter)) {
          continue;
        }
        ProxyFactory.setSpec(specPath);
        // Only registered paths are echoed, prefixed with ###, so skipped files never appear in
        // the output.
        System.err.println("###" + specPath);
      }
    } catch (Exception ex) {
      // contextInitialized declares no checked exceptions, so whatever wrapException returns must
      // be unchecked to be thrown here.
      throw ExceptionHelper.wrapException("", ex);
    }
  }
}

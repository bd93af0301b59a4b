package cylelin.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import cylelin.util.ExceptionHelper;

/**
 * Makes the servlets' controls. A spec is a Properties file of servletName=control class name.
 */
public class ProxyFactory {
  private static final Properties specs = new Properties();

  /** Loads the entries of the spec at specPath; an entry replaces an earlier one of its name. */
  public static void setSpec(String specPath) {
    try (InputStream in = new FileInputStream(specPath)) {
      specs.load(in);
    } catch (IOException ex) {
      throw ExceptionHelper.wrapException("Cannot read spec " + specPath, ex);
    }
  }

  /** Returns a new instance of the class that the loaded specs give for name. */
  public static Object createInstance(String name) {
    try {
      return Class.forName(specs.getProperty(name)).getDeclaredConstructor().newInstance();
    } catch (Exception ex) {
      throw ExceptionHelper.wrapException("Cannot create the control of " + name, ex);
    }
  }
}

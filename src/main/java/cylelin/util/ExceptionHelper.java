package cylelin.util;

/**
 * Helpers for exceptions.
 */
public class ExceptionHelper {

  /** Returns a RuntimeException with message, caused by ex, for the caller to throw. */
  public static RuntimeException wrapException(String message, Exception ex) {
    return new RuntimeException(message, ex);
  }
}

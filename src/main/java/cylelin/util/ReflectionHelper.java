package cylelin.util;

import java.lang.reflect.Field;

/**
 * Helpers for reflection.
 */
public class ReflectionHelper {

  /**
   * Sets obj's field fieldName, looked up on obj's class and then on its superclasses, to value.
   * With forceAccess, a private field is made accessible first.
   */
  public static void injectObjectToField(Object obj, String fieldName, Object value,
      boolean forceAccess) {
    for (Class<?> type = obj.getClass(); type != null; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        if (field.getName().equals(fieldName)) {
          try {
            if (forceAccess) {
              field.setAccessible(true);
            }
            field.set(obj, value);
            return;
          } catch (Exception ex) {
            throw ExceptionHelper.wrapException("Cannot set field " + fieldName, ex);
          }
        }
      }
    }
    throw ExceptionHelper.wrapException("No field " + fieldName, null);
  }
}

package cylelin.util;

import java.io.File;
import java.util.List;

/**
 * Helpers for files.
 */
public class IOHelper {

  /** Adds the path of file, or of every file at any depth below it when it is a directory. */
  public static void addFilePathList(List<String> pathList, File file) {
    if (!file.isDirectory()) {
      pathList.add(file.getPath());
      return;
    }
    for (File child : file.listFiles()) {
      addFilePathList(pathList, child);
    }
  }
}

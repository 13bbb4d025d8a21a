/*
 * Builds a File for a named child of a directory.
 */
package app.util;

import java.io.File;

public class FileUtils {
    public static File childFile(File dir, String name) {
        return new File(dir, name);
    }
}

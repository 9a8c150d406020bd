/*
 * Recursive delete: children are always removed, while deleteDir decides only whether the top
 * directory itself goes.
 */
package unnamed;

import java.io.File;

/** Deletes a directory's contents, and the directory itself when asked. */
public final class FileDeleter {
    private FileDeleter() {
    }

    public static void delete(String path, boolean deleteDir) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child.getAbsolutePath(), true);
            }
        }
        // A plain file has no children and is deleted even when deleteDir is false; with false, a
        // directory is emptied but kept.
        if (deleteDir || !file.isDirectory()) {
            file.delete();
        }
    }
}

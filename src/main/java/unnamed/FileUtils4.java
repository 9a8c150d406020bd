/*
 * readFileToString reads a whole file into a UTF-8 string and returns null for a null path, a
 * missing file or a read error. getFileName returns the last path segment.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** File helpers used when a saved crash log is read back. */
public final class FileUtils4 {
    private FileUtils4() {
    }

    public static String readFileToString(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // The buffer is sized from the file length read just before the file is opened.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // If the file ends early, only the bytes read are decoded, so a file that shrank
                // yields a shorter string rather than trailing zero characters.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.exception("FileUtils4", e);
            return null;
        }
    }

    public static String getFileName(String path) {
        // For example, logs/crash.txt gives crash.txt; no file is accessed.
        return path == null ? null : new File(path).getName();
    }
}

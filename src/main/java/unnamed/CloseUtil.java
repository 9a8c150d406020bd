package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream, ignoring a null and any failure to close. */
public final class CloseUtil {
    private CloseUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing left to do with a stream that will not close
        }
    }
}

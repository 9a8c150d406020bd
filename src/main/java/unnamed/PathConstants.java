/*
 * Holds the platform's file-name separator, which is "/" on Android.
 */
package unnamed;

import java.io.File;

/** Constants of file paths. */
public interface PathConstants {
    String SEPARATOR = File.separator;
}

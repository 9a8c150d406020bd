/*
 * BASE_DIR is the name of the shared Pictures folder, not a path; EXTERNAL_ROOT is the absolute
 * path of the shared storage root, read once when the class initializes.
 */
package unnamed;

import android.os.Environment;

/** Where MediaStoreStorage keeps its file: a folder under Pictures on the shared storage. */
public class StoragePaths {
    public static final String BASE_DIR = Environment.DIRECTORY_PICTURES;
    public static final String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
}

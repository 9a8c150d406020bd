/*
 * Builds the storage path strings that the app's download code reads, plus sets of name and
 * directory key constants produced by StringDecoder.decode. StorageDirs starts with paths under
 * the shared external storage root. refreshStoragePaths moves them under the app-specific external
 * Documents directory when the app targets Android R or higher, the device runs R or higher, and
 * the app lacks all-files access. The path fields are mutable statics that are read directly, so
 * any value read before refreshStoragePaths runs still points at the shared root.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface DownloadConfig {

    /**
     * Interface fields are implicitly public static final, so each key is decoded once, when the
     * interface is first initialized, and never changes afterwards.
     */
    String storageRootKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String storageDirKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String packageDirKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String dataDirKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 路径分割符
     */
    String separator = PathConstants.SEPARATOR;

    /**
     * Groups decoded name constants; nothing here joins them into paths, so they are used as plain
     * keys or segments by callers.
     */
    interface FileNames {

        String rootNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String baseNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String cacheNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String packageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String dataNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String filesNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String tempNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String logNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String imageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String videoNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String audioNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String thumbNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String exportNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String importNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String configNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String backupNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String downloadNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String updateNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String patchNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String moduleNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String pluginNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String modelNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String themeNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String localeNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String cookieNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String sessionNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String historyNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String stateNameKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String indexNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String metaNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Groups decoded directory key constants, built the same way as FileNames.
     */
    interface DirNames {

        String rootDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String baseDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String cacheDirKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String packageDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String dataDirKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String filesDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String tempDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String logDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String imageDirKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String videoDirKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String audioDirKey = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String thumbDirKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 存储目录
     */
    class StorageDirs {

        /**
         * 根路径
         */
        public static String rootPath = Environment.getExternalStorageDirectory().getPath();

        /**
         * Static initializers run in textual order, so rootPath must stay declared above this
         * line. Each derived path is concatenated once, so later changes to rootPath do not flow
         * into it automatically.
         */
        public static String appDir = rootPath + separator
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * cacheDir, packageDir and dataDir all hang off appDir. packageDir inserts the package
         * name from AppUtils between the separator and its decoded suffix.
         */
        public static String cacheDir = appDir + separator + StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * 包名目录
         */
        public static String packageDir = appDir + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * dataDir is the last derived path. Any new path added here must also be recomputed in
         * refreshStoragePaths, or it keeps pointing at the shared root.
         */
        public static String dataDir = appDir + separator + StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * 适配 access
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshStoragePaths(Context context) {
            // Start time for the elapsed-time check at the end of the method.
            long aStrat = System.currentTimeMillis();
            // Both checks are required: one reads the app's targetSdkVersion and the other the
            // running platform. If either is below R, every field keeps its shared-storage value.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With all-files access the shared root stays usable, so the paths are only
                // rebuilt when this returns false.
                boolean externalStorageManager = Environment.isExternalStorageManager();
                if (!externalStorageManager) {
                    // Re-roots everything in the app-specific external Documents directory, which
                    // the app can write without broad storage permission.
                    rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();

                    // The fields are recomputed in the same order as their declarations because
                    // each one builds on the string just assigned: rootPath, then appDir, then its
                    // children.
                    appDir = rootPath + separator + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    cacheDir = appDir + separator + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    // 包名目录
                    packageDir = appDir + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    // After this line all five fields are consistent again under the new root.
                    dataDir = appDir + separator + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
            // Wall-clock milliseconds spent in the method.
            long elapsed = System.currentTimeMillis() - aStrat;
            // A message is printed only when the elapsed time exceeds this fixed threshold.
            // Otherwise nothing is output.
            if (elapsed > 1705300618936L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

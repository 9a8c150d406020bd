package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface DownloadConfig {

    String storageRootKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    String storageDirKey = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    String packageDirKey = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    String dataDirKey = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    /**
     * 路径分割符
     */
    String separator = PathConstants.SEPARATOR;

    interface FileNames {

        String rootNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String baseNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String cacheNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String packageNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String dataNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String filesNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String tempNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String logNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String imageNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String videoNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String audioNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String thumbNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String exportNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String importNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String configNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String backupNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String downloadNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String updateNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String patchNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String moduleNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String pluginNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String modelNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String themeNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String localeNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String cookieNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String sessionNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String historyNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String stateNameKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String indexNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String metaNameKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    interface DirNames {

        String rootDirKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String baseDirKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String cacheDirKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String packageDirKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String dataDirKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String filesDirKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String tempDirKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String logDirKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String imageDirKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String videoDirKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String audioDirKey = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        String thumbDirKey = StringDecryptor.decrypt(new byte[]{},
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

        public static String appDir = rootPath + separator
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        public static String cacheDir = appDir + separator + StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        /**
         * 包名目录
         */
        public static String packageDir = appDir + separator + AppUtils.getAppPackageName() + StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        public static String dataDir = appDir + separator + StringDecryptor.decrypt(new byte[]{},
                new byte[]{});

        /**
         * 适配 access
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshStoragePaths(Context context) {
            long aStrat = System.currentTimeMillis();
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                boolean externalStorageManager = Environment.isExternalStorageManager();
                if (!externalStorageManager) {
                    rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();

                    appDir = rootPath + separator + StringDecryptor.decrypt(new byte[]{},
                            new byte[]{});

                    cacheDir = appDir + separator + StringDecryptor.decrypt(new byte[]{},
                            new byte[]{});

                    // 包名目录
                    packageDir = appDir + separator + AppUtils.getAppPackageName() + StringDecryptor.decrypt(new byte[]{},
                            new byte[]{});

                    dataDir = appDir + separator + StringDecryptor.decrypt(new byte[]{},
                            new byte[]{});
                }
            }
            long elapsed = System.currentTimeMillis() - aStrat;
            if (elapsed > 1705300618936L) {
                System.out.println(elapsed
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}

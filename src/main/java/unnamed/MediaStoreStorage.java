/*
 * Keeps string key-value pairs in Java Properties format: on Android Q and later inside an image
 * entry of the shared MediaStore, and on older versions inside a plain file on external storage.
 * One lazily created instance serves putString and getString, which do nothing or return the
 * default unless DebugConfig is enabled and a permission is granted. On the MediaStore path,
 * ensureEntryExists creates an entry when none is recorded, copying pairs from the last matching
 * entry, and records its timestamp in MMKV. findStoredUri then locates and caches that entry's
 * URI, and removeStaleEntries deletes the other matching entries, asking the user through
 * SAFTransActivity when a deletion needs consent.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MediaStoreStorage {

    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Display names of new MediaStore entries start with this prefix and end with a millisecond
     * timestamp, so each created entry gets a distinct name.
     */
    private static final String fileNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigKeys.FILE_TAG;
    private static final String relativePath = StoragePaths.BASE_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Absolute location of the properties file used below Android Q, built from the same relative
     * directory and prefix as the MediaStore entries.
     */
    private static final String filePath = StoragePaths.EXTERNAL_ROOT + File.separator
            + MediaStoreStorage.relativePath + File.separator
            + MediaStoreStorage.fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private volatile static MediaStoreStorage sInstance;
    private final MMKV mmkv;
    /**
     * In-memory copy of values already read or written, lost when the process ends; the MediaStore
     * read path consults it before touching storage.
     */
    private final Map<String, String> valueCache = new HashMap<>(); // Store key-value pairs
    /**
     * Set only once findStoredUri has found an entry and never reset here, so later lookups reuse
     * that URI without querying.
     */
    private Uri cachedUri;

    /**
     * The MMKV store only remembers whether an entry was created, by holding its timestamp under
     * uriKey.
     */
    private MediaStoreStorage() {
        mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the cached URI if present, otherwise queries the image collection and builds a
     * content URI from the id in the first row's first column. A null result is not cached, so the
     * next call queries again.
     */
    private Uri findStoredUri() {
        if (cachedUri != null) {
            return cachedUri;
        }
        String uriStr = mmkv.decodeString(uriKey);
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = resolver.query(
                imageUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(imageUri, cursor.getLong(0));
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            cachedUri = uri;
        }
        return uri;
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads from each creating an instance.
     */
    public static MediaStoreStorage getInstance() {
        if (sInstance == null) {
            synchronized (MediaStoreStorage.class) {
                if (sInstance == null) {
                    sInstance = new MediaStoreStorage();
                }
            }
        }
        return sInstance;
    }

    /**
     * Like findStoredUri but takes the last row the query returns and caches nothing;
     * ensureEntryExists uses it to find earlier pairs to copy into a new entry.
     */
    private Uri findLatestUri() {
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                imageUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);

        Uri uri = null;
        if (cursor != null && cursor.moveToLast()) {
            uri = ContentUris.withAppendedId(imageUri, cursor.getLong(0));

            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }

        return uri;
    }

    /**
     * Rewrites the whole stored entry: it loads all existing pairs, sets the one key, and stores
     * the full set back. If no entry can be found, or the output stream cannot be opened, the call
     * silently does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void writeValueToMediaStore(String key, String value) {
        // Creating the entry first is what gives findStoredUri something to return on a first
        // write.
        ensureEntryExists();
        Uri uri = findStoredUri();
        if (uri != null) {
            ContentResolver resolver = AppUtils3.getApplication().getContentResolver();

            // Read existing content and append new key-value pair
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                try {
                    inputStream = resolver.openInputStream(uri);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    inputStream = null;
                }
                // Existing pairs are loaded before the output stream is opened, so they are
                // already in memory when the entry is rewritten; if the input cannot be opened,
                // only the new pair is stored.
                Properties properties = new Properties();
                if (inputStream != null) {
                    properties.load(inputStream);
                }
                try {
                    outputStream = resolver.openOutputStream(uri);
                } catch (Exception ignored) {
                }

                if (outputStream != null) {
                    // The cache is updated only when the value is actually being written, so it
                    // never holds a value that storage did not receive.
                    valueCache.put(key, value); // Cache the value
                    properties.setProperty(key, value);
                    properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Pre-Q counterpart of writeValueToMediaStore, guarded by the same checks as putString.
     * Creating the file first lets FileInputStream open it on the first write instead of throwing.
     */
    private synchronized void writeValueToFile(String key, String value) {
        if (!DebugConfig.isEnabled()) return;
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) return;
        FileUtils.createOrExistsFile(filePath);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            Properties properties = new Properties();
            inputStream = new FileInputStream(filePath);
            properties.load(inputStream);
            outputStream = new FileOutputStream(filePath);
            properties.setProperty(key, value);
            properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers from the cache when it holds a non-null value; otherwise loads the stored entry and
     * caches what it found.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String readValueFromMediaStore(String key, String defaultValue) {
        ensureEntryExists();
        if (valueCache.containsKey(key)) {
            String cachedValue = valueCache.get(key);
            if (cachedValue != null) {
                return cachedValue;
            }
        }

        String result = defaultValue;
        Uri uri = findStoredUri();
        if (uri != null) {
            ContentResolver resolver = AppUtils3.getApplication().getContentResolver();

            // Read the content of the existing file
            InputStream inputStream = null;
            try {
                inputStream = resolver.openInputStream(uri);
                Properties properties = new Properties();
                properties.load(inputStream);
                result = properties.getProperty(key, defaultValue);
                // The default is cached too when the key is absent, so a later call for the same
                // key returns that first default rather than its own.
                valueCache.put(key, result);
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // If no entry is found or reading fails, the caller's default comes back unchanged.
        return result; // or defaultValue if uri is null
    }

    /**
     * Runs after the user grants consent; deleting and then calling removeStaleEntries again
     * continues the sweep that stopped at this entry.
     */
    private void deleteUri(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
            removeStaleEntries();
        } catch (Exception ignored) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void handleSecurityException(RecoverableSecurityException exception) {
    }

    /**
     * Pre-Q read path with no cache: a missing file, failed read or absent key all yield
     * defaultValue.
     */
    private synchronized String readValueFromFile(String key, String defaultValue) {
        Properties properties = new Properties();
        try (FileInputStream inputStream = new FileInputStream(filePath)) {
            properties.load(inputStream);
            return properties.getProperty(key, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * Silently ignores the write when DebugConfig is off or the permission is missing; the Android
     * version picks the MediaStore or file backend.
     */
    public synchronized void putString(String key, String value) {
        if (!DebugConfig.isEnabled()) return;
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            writeValueToMediaStore(key, value);
        } else {
            writeValueToFile(key, value);
        }
    }

    /**
     * Deletes every entry the query returns except the one findStoredUri reports, so older copies
     * made by ensureEntryExists do not pile up.
     */
    public synchronized void removeStaleEntries() {
        Uri keepUri = findStoredUri();
        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                imageUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String fileName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                Uri currentUri = ContentUris.withAppendedId(imageUri, cursor.getLong(0));
                // Entries are compared by their full content URI string, that is, by collection
                // plus row id.
                if (!keepUri.toString().equals(currentUri.toString())) {
                    try {
                        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUri;
                        resolver.delete(currentUri, null, null);
                    } catch (Exception securityException) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (securityException instanceof RecoverableSecurityException) {
                                RecoverableSecurityException recoverableSecurityException =
                                        (RecoverableSecurityException) securityException;
                                // The consent prompt runs through SAFTransActivity; once granted,
                                // the callback deletes this URI and restarts the sweep.
                                SAFTransActivity.startIntentSenderForResult(AppUtils3.getApplication(), recoverableSecurityException, () -> deleteUri(resolver, currentUri));
                                // Only one consent prompt is raised per pass; the remaining
                                // entries are handled by the pass the callback starts.
                                break; // Stop after asking the user to allow the deletion
                            }
                        }
                    }

                }
            }
            cursor.close();
        }
    }

    /**
     * Guarantees a MediaStore entry to read from and write to. A new entry is seeded with the
     * pairs of the last matching entry, if any, so values survive when the recorded entry is gone.
     */
    public void ensureEntryExists() {
        // A non-empty record means an entry was made before; if it can still be found there is
        // nothing to do, otherwise the record is cleared and a new entry is created.
        if (!TextUtils.isEmpty(mmkv.decodeString(uriKey,""))){
            Uri uri1 = findStoredUri();
            if (uri1 != null) return;
            mmkv.encode(uriKey,"");
        }
        // Looked up before the insert, so it cannot return the entry about to be created.
        Uri oldestUri = findLatestUri();
        ContentValues values = new ContentValues();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String columnKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // For example, a timestamp of 123 gives the display name fileNamePrefix followed by 123.
        values.put(columnKey, fileNamePrefix + timeStamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileNamePrefix + timeStamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
        Uri uri = resolver.insert(imageUri, values);
        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(uri);
                if (outputStream != null) {
                    // With no earlier entry, an empty properties set is written so the new entry
                    // is still readable as a properties file.
                    if (oldestUri == null) {
                        Properties properties = new Properties();
                        properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        mmkv.encode(uriKey, timeStamp);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        InputStream inputStream = null;
                        try {
                            try {
                                inputStream = resolver.openInputStream(oldestUri);
                            } catch (Exception e) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Properties properties = new Properties();
                            if (inputStream != null) {
                                properties.load(inputStream);
                            }
                            Set<String> keySet = properties.stringPropertyNames();
                            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + keySet;
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The record is written only after the pairs are stored, so a failed
                            // copy leaves it empty and the next call tries again.
                            mmkv.encode(uriKey, timeStamp);
                        } catch (IOException e) {
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }


    /**
     * Returns defaultValue without touching storage when DebugConfig is off or the permission is
     * missing; otherwise the Android version picks the MediaStore or file backend.
     */
    public synchronized String getString(String key, String defaultValue) {
        if (!DebugConfig.isEnabled()) return defaultValue;
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) return defaultValue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return readValueFromMediaStore(key, defaultValue);
        } else {
            return readValueFromFile(key, defaultValue);
        }
    }

}

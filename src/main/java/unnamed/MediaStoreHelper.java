/*
 * Looks up and creates rows in the shared image and download collections through the application's
 * ContentResolver, which it gets from AppSdk on every call. Each lookup runs one query, keeps only
 * the first row's id and turns it into a content Uri. The insert methods run that same lookup
 * first, and they add a row only when the lookup finds nothing. Because of this, repeated calls
 * that match an existing row hand back that row and do not add a duplicate. Deleting a download
 * goes through findDownload, so it removes at most one row per call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * Callers must be on API level 29 or higher, since MediaStore.Downloads does not exist below it.
 */
@RequiresApi(api = 29)
public class MediaStoreHelper {
    /**
     * Both collection Uris point at external storage, so every query, insert and delete here acts
     * on shared media rather than on app-private rows.
     */
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    // Returns the first matching image entry, or inserts a new one if none exists.
    public static Uri insertImage(String name, String mimeType, String path) {
        ContentResolver resolver = AppSdk.getApplication().getContentResolver();
        Uri uri = null;
        // Only the first matching row is read, and its column 0 is taken as the row id. A null
        // cursor or an empty result leaves uri null.
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed whether or not a row matched, and before any return, so no path
        // leaves it open.
        if (cursor != null) { cursor.close(); }
        // An existing row wins: it is returned as-is and the values passed in are not written to
        // it.
        if (uri != null) { return uri; }
        // The new row gets four columns: the name, the MIME type, the path and one fixed value.
        // The column keys are decoded at runtime.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Uri that insert returns is passed straight back, with no second lookup.
        return resolver.insert(IMAGES_URI, values);
    }

    // Returns the first matching download entry, or inserts a new one if none exists.
    public static Uri insertDownload(String name, String mimeType, String path, String title) {
        ContentResolver resolver = AppSdk.getApplication().getContentResolver();
        Uri uri = null;
        // This is the same first-row lookup as insertImage, run against the downloads collection.
        Cursor cursor = resolver.query(DOWNLOADS_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) { cursor.close(); }
        if (uri != null) { return uri; }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        // Unlike insertImage, the fourth column takes the caller's title rather than a fixed
        // value.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        return resolver.insert(DOWNLOADS_URI, values);
    }

    /**
     * This does nothing when findDownload returns null. Otherwise it deletes the one row whose id
     * was appended to the Uri.
     */
    public static void deleteDownload(String name) {
        ContentResolver resolver = AppSdk.getApplication().getContentResolver();
        Uri uri = findDownload(name);
        if (uri != null) { resolver.delete(uri, null, null); }
    }

    /**
     * This is the lookup half of insertImage with no insert. It returns null when the cursor is
     * null or has no rows.
     */
    public static Uri findImage(String name) {
        ContentResolver resolver = AppSdk.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) { cursor.close(); }
        return uri;
    }

    /**
     * This mirrors findImage for downloads, and deleteDownload depends on its null-or-single-row
     * result.
     */
    public static Uri findDownload(String name) {
        ContentResolver resolver = AppSdk.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = resolver.query(DOWNLOADS_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) { cursor.close(); }
        return uri;
    }
}

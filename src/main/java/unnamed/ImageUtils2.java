/*
 * Draws bitmaps and drawables into a rectangle on a Canvas in tile, stretch, centre and
 * fill-and-crop styles, and builds new bitmaps that are rounded, centre-cropped, rotated or
 * overlaid with a badge. It also resolves content, document and file URIs to file-system paths
 * through ContentResolver queries. It decodes image files downsampled to a requested size and
 * turned upright by their EXIF orientation. Each method is static and holds no state. Every
 * drawing method brackets its canvas transforms with save and restore, so the caller's canvas
 * matrix and clip come back unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils2 {
    /**
     * Mode codes read by drawDrawableWithMode; a value other than these three draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Only shrinks, never enlarges: a bitmap that fits inside the rectangle is drawn at its own
     * size, centred.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int dstLeft, int dstTop,
                                        int dstRight, int dstBottom, Paint paint) {
        int left = dstLeft;
        int top = dstTop;
        int right = dstRight;
        int bottom = dstBottom;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int w = right - left;
        int h = bottom - top;
        canvas.save();
        if (bitmapWidth > w || bitmapHeight > h) {
            // Cross-multiplying compares aspect ratios without division; true means the rectangle
            // is relatively wider, so height limits the fit. Example: 100x50 rectangle, 200x200
            // bitmap gives 20000 > 10000, s = 0.25, drawn 50x50 at left+25, top.
            if (w * bitmapHeight > h * bitmapWidth) {
                float s = (float)h / bitmapHeight;
                int x = left + (w-(int)(bitmapWidth*s))/2;
                int y = top + (h-(int)(bitmapHeight*s))/2;
                canvas.translate(x, y);
                canvas.scale(s, s);
            } else {
                float s = (float)w / bitmapWidth;
                int x = left + (w-(int)(bitmapWidth*s))/2;
                int y = top + (h-(int)(bitmapHeight*s))/2;
                canvas.translate(x, y);
                canvas.scale(s, s);
            }
        } else {
            // Integer halving puts an odd leftover pixel on the right or bottom side.
            canvas.translate(left +(w-bitmapWidth)/2, top + (h-bitmapHeight)/2);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Scales x and y independently, so the bitmap fills the rectangle exactly and its aspect ratio
     * is not kept.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int dstLeft, int dstTop,
                                         int dstRight, int dstBottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int w = dstRight - dstLeft;
        int h = dstBottom - dstTop;
        float sx = (float)w / bitmapWidth;
        float sy = (float)h / bitmapHeight;
        canvas.save();
        canvas.translate(dstLeft, dstTop);
        canvas.scale(sx, sy);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int dstLeft, int dstTop,
                                      int dstRight, int dstBottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int w = dstRight - dstLeft;
        int h = dstBottom - dstTop;
        // A bitmap larger than the area in either dimension is stretched instead of tiled.
        if (bitmapWidth > w || bitmapHeight > h) {
            drawBitmapStretch(canvas, bitmap, dstLeft, dstTop, dstRight, dstBottom, paint);
        } else {
            Rect rect = new Rect(0, 0, w, h);
            BitmapShader tile = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's Paint is borrowed, so its original shader is saved here and put back
            // after drawing.
            Shader temp = paint.getShader();
            paint.setShader(tile);
            canvas.save();
            // Translating before drawing the rect at 0,0 anchors the repeat pattern's origin at
            // dstLeft, dstTop.
            canvas.translate(dstLeft, dstTop);
            canvas.drawRect(rect, paint);
            paint.setShader(temp);
            canvas.restore();
        }
    }

    /**
     * Fills the whole rectangle while keeping aspect ratio; overflow on one axis is trimmed by the
     * clip, centred. A null bitmap draws nothing.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int dstLeft, int dstTop,
                                           int dstRight, int dstBottom, Paint paint) {
        if (bitmap != null) {
            int left = dstLeft;
            int top = dstTop;
            int right = dstRight;
            int bottom = dstBottom;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int w = right - left;
            int h = bottom - top;
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            // This is the inverse of the test in drawBitmapCenter, so the larger scale wins.
            // Example: 100x50 rectangle, 200x200 bitmap: 20000 < 10000 is false, s = 0.5, drawn
            // 100x100 at y = top - 25, and the clip cuts 25 px from top and bottom.
            if (w * bitmapHeight < h * bitmapWidth) {
                float s = (float) h / bitmapHeight;
                int x = left + (w - (int) (bitmapWidth * s)) / 2;
                int y = top + (h - (int) (bitmapHeight * s)) / 2;
                canvas.translate(x, y);
                canvas.scale(s, s);
            } else {
                float s = (float) w / bitmapWidth;
                int x = left + (w - (int) (bitmapWidth * s)) / 2;
                int y = top + (h - (int) (bitmapHeight * s)) / 2;
                canvas.translate(x, y);
                canvas.scale(s, s);
            }
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        }
    }

    /**
     * The x, y, w and h values are passed on as left, top, right and bottom edges, not as a width
     * and height.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int x,
                                            int y, int w, int h, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A recycled bitmap cannot be drawn, so it is skipped rather than handed to the
            // canvas.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTile(canvas, bitmap, x, y, w, h, paint);
                        break;

                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, x, y, w, h, paint);
                        break;

                    case MODE_CENTER:
                        drawBitmapCenter(canvas, bitmap, x, y, w, h, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patch drawables ignore mode and paint and always stretch through their own
            // patch rules.
            drawable.setBounds(x, y, w, h);
            drawable.draw(canvas);
        }
    }

    public static void setTranslateScale(Matrix matrix, int bitmapWidth, int bitmapHeight, int dstLeft, int dstTop, int dstRight, int dstBottom) {
        // The 1.01 factor scales one percent past the destination. Example: a 100 px wide
        // destination and a 50 px bitmap give sx = 2.02, so the mapped bitmap is about 101 px
        // wide.
        float sx = (float)((dstRight - dstLeft)*1.01/bitmapWidth);
        float sy = (float)((dstBottom - dstTop)*1.01/bitmapHeight);
        // setTranslate replaces any earlier matrix content and preScale then applies the scale
        // before the translation, mapping bitmap pixel 0,0 to dstLeft, dstTop.
        matrix.setTranslate(dstLeft, dstTop);
        matrix.preScale(sx, sy);
    }

    /**
     * Output has the same size as the input; rx is used as both corner radii. A null bitmap
     * returns null.
     */
    public static Bitmap getRoundedBitmap(Bitmap bitmap, float rx) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so only the rounded mask has alpha.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this opaque colour matters; it forms the mask that SRC_IN keeps.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, rx, rx, paint);

        // SRC_IN draws bitmap pixels only where the rounded rectangle was painted, so the corners
        // stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * The badge is drawn at its intrinsic size at the top-left corner over the base drawable; any
     * part beyond the base's size is cut off. Both intrinsic sizes must be positive, since
     * Bitmap.createBitmap rejects zero or negative dimensions.
     */
    public static Drawable combineDrawables(Context ctx, Drawable drawable, Drawable drawaBadge) {
        int dh = drawable.getIntrinsicHeight();
        int dw = drawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int bh = drawaBadge.getIntrinsicHeight();
        int bw = drawaBadge.getIntrinsicWidth();
        drawable.setBounds(0, 0, dw, dh);
        drawable.draw(canvas);
        drawaBadge.setBounds(0, 0, bw, bh);
        drawaBadge.draw(canvas);
        BitmapDrawable result = new BitmapDrawable(bitmap);
        // Setting the target density to the display's density keeps the result from being rescaled
        // by a density mismatch when drawn.
        result.setTargetDensity(ctx.getResources().getDisplayMetrics());
        return result;
    }

    @TargetApi(19)
    public static String getPathFromUri(final Context context, final Uri uri) {
        // Document URIs are only checked on API 19 and later, where DocumentsContract exists.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids are split into a type prefix (split[0]) and the remainder
                // (split[1]); an id with no separator leaves only split[0].
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id is parsed with Long.valueOf, so a non-numeric id throws
                // NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                // The type prefix picks the Images, Video or Audio table; the remainder is passed
                // as the selection argument.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            if (isLastSegmentPathUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // URIs matching none of the branches, including document URIs of other authorities, give
        // null.
        return null;
    }
    /**
     * On API 19 and later this only forwards to getPathFromUri; the query below runs on older
     * versions.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            return getPathFromUri(context, uri);
        }

        String path = null;
        if (uri != null) {
            String scheme = uri.toString();
            // The first ten characters of the URI string are skipped before the prefix test; a
            // match returns null without querying.
            if(scheme.substring(10,scheme.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                return null;
            }
        }
        final String[] projection = {
                MediaStore.Images.Media.DATA
        };
        // Reads the Images DATA column of the first row; a null cursor leaves path as null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null){
            cursor.moveToFirst();
            int columnindex =cursor.getColumnIndex(projection[0]);
            path= cursor.getString(columnindex);
            cursor.close();
        }

        return path;
    }
    /**
     * Returns the first row's value of a single column, or null when the cursor is null or empty.
     * The finally block closes the cursor even when the query or column lookup throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider did not
                // return the requested column.
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Each of these authority checks is an exact, case-sensitive equals against the URI's
     * authority.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the document id of the Uri is a numeric id appended to a content Uri.
     */
    public static boolean isContentIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Matching authority selects the branch in getPathFromUri that maps a type prefix to a
     * MediaStore table.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the last path segment of the Uri is already the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Rotates about the origin; Bitmap.createBitmap shifts the result so it starts at 0,0, which
     * swaps width and height at 90 or 270 degrees. The true flag filters pixels while
     * transforming.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    public static Drawable addBadge(Context ctx, Drawable drawable, Drawable drawaBadge) {
        int dh = drawable.getIntrinsicHeight();
        int dw = drawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int bh = drawaBadge.getIntrinsicHeight();
        int bw = drawaBadge.getIntrinsicWidth();
        drawable.setBounds(0, 0, dw, dh);
        drawable.draw(canvas);
        canvas.save();
        canvas.translate(dw - bw - ScreenBitmapUtils.dpToPxRounded(5.0F), ScreenBitmapUtils.dpToPxRounded(5.0F));
        drawaBadge.setBounds(0, 0, bw, bh);
        drawaBadge.draw(canvas);
        canvas.restore();
        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(ctx.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Scales by whichever factor covers both target sides, then cuts the centred target region. A
     * null source returns null; an exact size match returns the source itself.
     */
    public static Bitmap centerCrop(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        int bitmapWidth = source.getWidth();
        int bitmapHeight = source.getHeight();
        if (bitmapWidth == width && bitmapHeight == height) {
            return source;
        }
        Matrix matrix = new Matrix();
        // Tries the height factor first and switches to the width factor if that leaves the scaled
        // width short of the target.
        float scale = (float)height / bitmapHeight;
        if (bitmapWidth * scale < width) {
            scale = (float)width / bitmapWidth;
        }
        matrix.postScale(scale, scale);
        // Example: 200x100 source to 50x50 gives scale 0.5 and a 100x50 scaled bitmap; dx = 50, so
        // x = 25, y = 0, and a 50x50 crop is taken at 25,0.
        if (bitmapWidth * scale - width > 0 || bitmapHeight * scale - height > 0) {
            source = Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            float dx = bitmapWidth * scale - width;
            int x = dx > 0 ? (int)dx / 2 : 0;
            float dy = bitmapHeight * scale - height;
            int y = dy > 0 ? (int)dy / 2 : 0;
            source = Bitmap.createBitmap(source, x, y, width, height);
        } else {
            // With no overflow the scaled bitmap matches the target, so no crop is needed.
            source = Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        }
        return source;
    }

    /**
     * Same cover-and-centre choice as centerCrop, but the crop is done by choosing a source
     * rectangle instead of creating an intermediate scaled bitmap, and the result is masked with
     * rounded corners.
     */
    public static Bitmap centerCropRounded(Bitmap source, float rx, int width, int height) {
        if (source == null) {
            return source;
        }
        int bitmapWidth = source.getWidth();
        int bitmapHeight = source.getHeight();
        Rect sourceRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        if (bitmapWidth != width || bitmapHeight != height) {
            float scale = (float)height / bitmapHeight;
            if (bitmapWidth * scale < width) {
                scale = (float)width / bitmapWidth;
            }
            if (bitmapWidth * scale - width > 0 || bitmapHeight * scale - height > 0) {
                // Overflow measured in source pixels
                float dx = bitmapWidth - width / scale;
                // Example: 200x100 source to 50x50 gives scale 0.5, dx = 200 - 100 = 100, x = 50,
                // dy = 0, so sourceRect is 50,0,150,100 and maps onto the 50x50 output.
                int x = dx > 0 ? (int)dx / 2 : 0;
                float dy = bitmapHeight - height / scale;
                int y = dy > 0 ? (int)dy / 2 : 0;
                sourceRect.set(x, y, bitmapWidth - x, bitmapHeight - y);
            }
        }
        // The output always has the requested size; drawBitmap scales sourceRect into it.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, rx, rx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, sourceRect, rect, paint);

        return output;
    }

    /**
     * The first pass reads only the image size; the second decodes pixels at a power-of-two sample
     * size. An IOException gives null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int width, int height) {
        Bitmap bitmap = null;
        try {
            File f = new File(filePath);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            final int REQUIRED_SIZE = height;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                // Doubles the sample size while halving again would still meet both requested
                // sides. Example: 4000x3000 for 1000x750 goes 1, 2, 4 and stops at 4, because
                // 4000/4/2 = 500 < 1000, so the image decodes at about 1000x750.
                if (width_tmp / scale / 2 < width || height_tmp / scale / 2 < REQUIRED_SIZE) {
                    break;
                }
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // BitmapFactory uses inSampleSize to keep one pixel in that many per axis while
            // decoding.
            o2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in, null, o2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Any exception, including rotating a null bitmap when decoding failed, returns null.
     */
    public static Bitmap decodeOrientedBitmap(String filePath, int width, int height) {
        Bitmap bitmap = null;
        try {
            // The rotation is read before decoding; both steps open the same file path.
            int rotation = getExifRotation(filePath);
            bitmap = decodeSampledBitmap(filePath, width, height);
            if (rotation != 0) {
                bitmap = rotateBitmap(rotation, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    public static int getExifRotation(String filePath) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotation orientations map to degrees; normal, mirrored and
            // unknown values leave 0.
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90 :
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180 :
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270 :
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The chosen rotation is logged at error level on every call, including when reading EXIF
        // failed.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        return rotation;
    }
}

/*
 * Scales, decodes, crops, rotates, rounds and composites Android bitmaps, draws them into
 * rectangular canvas regions, and resolves content URIs to file paths. decodeRotatedBitmap chains
 * readExifRotation, decodeSampledBitmap and rotateBitmap. drawDrawableByMode dispatches a bitmap
 * to drawBitmapTiled, drawBitmapStretched or drawBitmapCenter according to the MODE_ constants,
 * and drawBitmapTiled itself falls back to drawBitmapStretched. getPathFromUri delegates to
 * getPathFromDocumentUri, which uses getDataColumn for content-resolver lookups. The only shared
 * state is the static constants; the canvas-drawing methods bracket their translate, scale and
 * clip calls with save and restore, so the caller's canvas matrix and clip come back unchanged.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stateless holder of static helpers; nothing is cached between calls, so the methods can be
 * called in any order.
 */
public class ImageUtils {
    /**
     * Log tag used by scaleBitmap when it reports a null input or a failed scale.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 平铺模式
     */
    public static final int MODE_TILE = 0;
    /**
     * 拉伸模式，拉伸填满整个区域
     */
    public static final int MODE_STRETCH = 1;
    /**
     * 居中模式，超出区域时等比缩小后居中绘图
     */
    public static final int MODE_CENTER = 2;

    /**
     * 按百分比缩放图片
     *
     * @param bitmap
     * @param ratio
     * @return
     */
    public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio) {
        long it1 = System.currentTimeMillis();
        // Each dimension is multiplied by the ratio and truncated by the int cast, so a 101x50
        // bitmap at 0.5 becomes 50x25. A ratio of 1 returns the same instance through
        // scaleBitmap's same-size shortcut. A null bitmap throws here, because getWidth runs
        // before scaleBitmap's null check.
        Bitmap bmp = scaleBitmap(bitmap, (int) (bitmap.getWidth() * ratio),
                (int) (bitmap.getHeight() * ratio));
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bmp;
    }

    /**
     * 按新的宽高缩放图片
     *
     * @param bm
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        long it1 = System.currentTimeMillis();
        // A null input is logged and returned as null, so callers must handle a null result.
        if (bm == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        // A request for the current size returns the input object itself, not a copy, so the
        // caller must not recycle the input while still using the result.
        if (newWidth == bm.getWidth() && newHeight == bm.getHeight()) {
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bm;
        }

        Bitmap result = null;
        try {
            // The true flag turns on bilinear filtering. An invalid size such as zero throws, and
            // that is caught below.
            result = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        } catch (OutOfMemoryError oom) {
            Log.i(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception ex) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 根据图片路径按采样率解码Bitmap
     *
     * @param pictureUri
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap decodeSampledBitmap(String pictureUri,
                                             int reqWidth, int reqHeight) {
        long it1 = System.currentTimeMillis();
        Bitmap bmp = null;
        try {
            // The argument is opened as a plain filesystem path, not parsed as a URI.
            File f = new File(pictureUri);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: with inJustDecodeBounds, only outWidth and outHeight are filled and no
            // pixels are allocated.
            options.inJustDecodeBounds = true;
            // The stream is consumed by the bounds pass, so the second pass opens a fresh one.
            // Try-with-resources closes each stream.
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            // inSampleSize doubles only while both halved dimensions still reach the request.
            // Example: 4000x3000 with a 1000x1000 request gives 2000x1500 halves, so the size
            // becomes 2; then 1000x750 fails the height test, so it stays 2 and decodes to about
            // 2000x1500. A source at least as large as the request therefore never decodes smaller
            // than the request, and a smaller source decodes at full size.
            int inSampleSize = 1;
            // 采样率翻倍，直到宽或高的一半小于所需尺寸
            while (((options.outWidth / inSampleSize) / 2) >= reqWidth
                    && ((options.outHeight / inSampleSize) / 2) >= reqHeight) {
                inSampleSize *= 2;
            }

            // A new Options object drops inJustDecodeBounds, so the second pass decodes real
            // pixels using only the chosen sample size.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            try (FileInputStream in = new FileInputStream(f)) {
                bmp = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }


        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bmp;
    }

    /**
     * 位图宽高都不超过区域时平铺绘制，否则拉伸填满区域
     *
     * @param canvas
     * @param bitmap
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param p
     */
    public static void drawBitmapTiled(Canvas canvas,
                                       Bitmap bitmap,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       Paint p) {
        long it1 = System.currentTimeMillis();
        // Width and height of the target region, measured from its left and top edges.
        final int p_h = right - left;
        final int p_v = bottom - top;
        // Tiling is used only when the bitmap fits inside the region in both dimensions; otherwise
        // the bitmap is stretched over the region.
        if (bitmap.getWidth() <= p_h && bitmap.getHeight() <= p_v) {
            // The rectangle starts at 0,0 because the canvas is translated to left, top below. The
            // REPEAT shader tiles from the translated origin, so the first tile sits at the
            // region's corner.
            Rect rect = new Rect(0, 0, p_h, p_v);

            BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            // The paint's previous shader is saved and put back after drawing, so the caller's
            // Paint is left as it was. The paint must be non-null here.
            Shader preShader=p.getShader();
            p.setShader(bs);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(rect, p);
            p.setShader(preShader);
            canvas.restore();
        } else {
            // 缩放后 直接填充
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, p);
        }
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 居中绘制位图
     * 1、如果图片尺寸不超过父容器，则不缩放，直接居中绘制
     * 2、否则保持比例缩小到完整显示在父容器内，并居中绘制
     *
     * @param canvas 画布
     * @param bitmap
     * @param left   父容器 左
     * @param top    父容器 上
     * @param right  父容器  右
     * @param bottom 父容器 下
     * @param p
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap,
                                        final int left, final int top, final int right, final int bottom, Paint p) {
        long it1 = System.currentTimeMillis();
        final int w_original = bitmap.getWidth();
        final int h_original = bitmap.getHeight();

        final int p_h = right - left;
        final int p_v = bottom - top;

        canvas.save();
        // 图片不超过父容器 则不进行拉伸
        if (w_original <= p_h && h_original <= p_v) {
            canvas.translate(left + (p_h - w_original) / 2, top + (p_v - h_original) / 2);
        } else if (p_h * h_original > p_v * w_original) {
            // 父容器宽高比更大，则按高缩放
            float scale = (float) p_v / h_original;
            canvas.translate(left + (p_h - (int) (w_original * scale)) / 2, top + (p_v - (int) (h_original * scale)) / 2);
            // The translate comes before the scale, so offsets are in region pixels while the
            // bitmap is drawn at 0,0 in scaled units.
            canvas.scale(scale, scale);
        } else {
            // 否则按宽缩放
            float scale = (float) p_h / w_original;
            canvas.translate(left + (p_h - (int) (w_original * scale)) / 2, top + (p_v - (int) (h_original * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, p);

        canvas.restore();
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保持比例缩放位图至填满父容器，居中绘制并裁掉超出部分
     *
     * @param canvas 画布
     * @param bitmap
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap,
                                           final int left, final int top, final int right, final int bottom, Paint p) {
        long it1 = System.currentTimeMillis();
        // A null bitmap draws nothing.
        if (bitmap == null) {
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final int w_original = bitmap.getWidth();
        final int h_original = bitmap.getHeight();

        final int p_h = right - left;
        final int p_v = bottom - top;
        canvas.save();
        // 只绘制父容器内的部分
        canvas.clipRect(left, top, right, bottom);

        // The comparison is the reverse of drawBitmapCenter: a relatively narrower region scales
        // by height so that the width overflows. Example: region 100x200 and bitmap 200x200 gives
        // scale 1 and x offset (100-200)/2 = -50, and the clip removes 50 px on each side.
        if (p_h * h_original < p_v * w_original) {
            float scale = (float) p_v / h_original;
            canvas.translate(left + (p_h - (int) (w_original * scale)) / 2, top + (p_v - (int) (h_original * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // A relatively wider region, or equal aspect, scales by width, so any overflow is
            // vertical. With equal aspect both dimensions fill exactly.
            float scale = (float) p_h / w_original;

            canvas.translate(left + (p_h - (int) (w_original * scale)) / 2, top + (p_v - (int) (h_original * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, p);

        canvas.restore();
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保持比例缩放位图至填满父容器的宽高，超出部分从中间裁剪
     *
     * @param bitmap
     * @param w_p    父容器的宽
     * @param h_p    父容器的高
     * @return
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap,
                                          int w_p,
                                          int h_p) {
        long it1 = System.currentTimeMillis();
        // Null is passed through unchanged.
        if (bitmap == null) {
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int w_original = bitmap.getWidth();
        int h_original = bitmap.getHeight();

        // An exact size match returns the same instance, not a copy.
        if ((w_original == w_p) && (h_original == h_p)) {
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        Matrix m = new Matrix();
        // Starting from the height ratio and switching to the width ratio when the width falls
        // short picks the larger of the two ratios, so both scaled dimensions reach the target.
        float scale = (float) h_p / (float) h_original;

        // 如果按高缩放后图片宽度小于父容器，则按宽缩放
        if (scale * w_original < w_p) {
            scale = (float) w_p / (float) w_original;
        }
        m.postScale(scale, scale);
        // 缩放后超出父容器的部分
        float dx = scale * w_original - w_p;
        float dy = scale * h_original - h_p;
        // The cast applies to dx before the halving, so (int) dx / 2 is integer division; in the
        // example, xrate = 50 and yrate = 0.
        int xrate = 0;
        int yrate;
        if (dx > 0)
            xrate = (int) dx / 2;
        if (dy > 0)

            yrate = (int) dy / 2;
        else yrate = 0;
        // With any overflow, the scaled copy is cropped from its centre to exactly w_p by h_p; in
        // the example the crop is (50,0) with size 100x100.
        if (dx > 0 || dy > 0) {
            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0,
                    w_original, h_original, m, true);


            Bitmap b2 = Bitmap.createBitmap(bm, xrate, yrate,
                    w_p, h_p);

            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b2;
        }
        // No overflow means the scaled size already matches the target, so the scaled copy is
        // returned whole.
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap, 0, 0,
                w_original, h_original, m, true);
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapResult;
    }

    public static void setTransformMatrix(Matrix m, int bW, int bH, int l, int t, int r, int b) {
        long it1 = System.currentTimeMillis();
        // setTranslate resets m first, so any earlier content of the matrix is discarded.
        m.setTranslate(l, t);
        // preScale applies the scale before the translation, so a point maps as (l + sx*x, t +
        // sy*y). The 1.01 factor makes the mapped image 1% larger than the region past its right
        // and bottom edges. Example: bW 200 onto a 100-wide region gives sx = 101/200 = 0.505.
        m.preScale((float) (((r - l) * 1.01) / bW), (float) (((b - t) * 1.01) / bH));
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        long it1 = System.currentTimeMillis();
        // The constant is the receiver of equals, so a URI with a null authority returns false
        // instead of throwing.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        long it1 = System.currentTimeMillis();
        // Same authority test as isExternalStorageDocument, against a different fixed string; a
        // null authority gives false.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static boolean isMediaDocument(Uri uri) {
        long it1 = System.currentTimeMillis();
        // Authority comparison against a fixed string; a null authority gives false.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        long it1 = System.currentTimeMillis();
        // Authority comparison against a fixed string; getPathFromDocumentUri uses it only for
        // URIs that are not document URIs.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromDocumentUri(Context context, Uri uri) {
        long it1 = System.currentTimeMillis();
        // DocumentsContract.isDocumentUri needs API 19, so the document branch is skipped on older
        // versions.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            Uri contentUri = null;
            // The document ID is split on a fixed separator. Only a first part matching the fixed
            // type (case-insensitive) builds a path from the external storage directory plus the
            // second part. Any other type falls through to the final null. An ID with no separator
            // throws on split[1].
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String res = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long it2 = System.currentTimeMillis();
                    long use = it2 - it1;
                    if (use > 1705300618696L) {
                        System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return res;
                }

            } else if (isDownloadsDocument(uri)) {
                // The ID is parsed as a long and appended to a fixed base URI, so a non-numeric ID
                // throws NumberFormatException.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri2 = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                String res = getDataColumn(context, contentUri2, null, null);
                long it2 = System.currentTimeMillis();
                long use = it2 - it1;
                if (use > 1705300618696L) {
                    System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // The type part selects the images, video or audio MediaStore table; a type
                // matching none leaves contentUri null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The fixed selection is paired with split[1] as its argument, so the ID is bound
                // by the resolver and not pasted into the query text.
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                String res = getDataColumn(context, contentUri, selection, selectionArgs);
                long it2 = System.currentTimeMillis();
                long use = it2 - it1;
                if (use > 1705300618696L) {
                    System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority the last path segment is returned directly, with no resolver
            // query.
            if (isGooglePhotosUri(uri)) {
                String res = uri.getLastPathSegment();
                long it2 = System.currentTimeMillis();
                long use = it2 - it1;
                if (use > 1705300618696L) {
                    System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
            String res = getDataColumn(context, uri, null, null);
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            String res = uri.getPath();
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        // Reached for document URIs with an unrecognized authority, for an external-storage type
        // that did not match, and for any scheme matching neither constant.
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long it1 = System.currentTimeMillis();
        Cursor cursor = null;
        // The projection holds one fixed column, and only that column is read.
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {
                column
        };

        String result = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read. A null cursor or an empty result leaves result as null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // return the column.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                result = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        long it1 = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // On API 19 and above the result comes only from getPathFromDocumentUri, and the legacy
        // query below is never used.
        if (isKitKat) {
            String res = getPathFromDocumentUri(context, uri);
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        if (uri != null) {
            String uriPath = uri.toString();
            // The first ten characters of the URI string are dropped, so a URI string shorter than
            // ten characters throws StringIndexOutOfBoundsException.
            String lastPath = uriPath.substring(10, uriPath.length());
            if (lastPath.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long it2 = System.currentTimeMillis();
                long use = it2 - it1;
                if (use > 1705300618696L) {
                    System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        // Legacy lookup: the MediaStore DATA column of the first row is taken as the path, and the
        // cursor is closed after that single read.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null,
                null, null);
        String path = null;
        if (cursor != null) {
            cursor.moveToFirst();
            // 最后根据索引值获取图片路径
            path = cursor.getString(cursor
                    .getColumnIndex(proj[0]));
            cursor.close();
        }
        long it3 = System.currentTimeMillis();
        long use = it3 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }


    /**
     * 读取Exif Orientation标签值
     *
     * @param path 图片的路径
     * @return 返回旋转角度(0, 90, 180, or 270), 解析失败返回0.
     */
    public static int readExifRotation(String path) {
        long it1 = System.currentTimeMillis();
        int d = 0;

        try {
            // An unreadable file throws IOException, which leaves d at 0.
            ExifInterface exif = new ExifInterface(path);
            // A missing tag defaults to ORIENTATION_NORMAL. Only the three pure rotations are
            // mapped, so flipped, transposed and transversed values also give 0.
            int o = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    d = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    d = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    d = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is logged on both success and failure.
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * 将图片旋转至指定角度
     *
     * @param degree 旋转图片角度
     * @param bitmap 要旋转的图片
     * @return 返回旋转后的图片
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        long it1 = System.currentTimeMillis();
        Matrix m = new Matrix();
        // The rotation is about the origin; createBitmap with this matrix maps the bounds into
        // positive space, so 90 or 270 degrees turn a WxH bitmap into HxW.
        m.postRotate(degree);
        // The filter flag smooths angles that are not multiples of 90. The source is left intact,
        // and a null bitmap throws here.
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bm;
    }

    /**
     * 得到圆角的图片
     *
     * @param bitmap 要转化的图片图片
     * @param radius 圆角的大小
     * @return 圆角图片
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        long it1 = System.currentTimeMillis();
        if (bitmap == null) {
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The output is a new ARGB_8888 bitmap, so the cut-off corners can be transparent; the
        // source is not changed.
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        // Only this colour's opaque alpha matters. The rounded rectangle acts as a mask, and
        // SRC_IN then keeps bitmap pixels only where the mask is opaque, so none of this grey
        // shows.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 圆角矩形
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 去除图片不需要的部分
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // 画出具有圆角的图片
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return roundCornerBitmap;
    }

    /**
     * 保持比例从中间裁剪图片到指定宽高，并得到圆角的图片
     *
     * @param bitmap 要转化的图片
     * @param radius 圆角的大小
     * @param w_p    目标宽
     * @param h_p    目标高
     * @return 圆角图片
     */
    public static Bitmap centerCropRoundedBitmap(Bitmap bitmap, float radius, int w_p, int h_p) {
        long it1 = System.currentTimeMillis();
        if (bitmap == null) {
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int w_original = bitmap.getWidth();
        int h_original = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, w_original, h_original);
        // Cropping is computed only when the size differs; an exact match draws the whole source
        // into the output.
        if (w_original != w_p || h_original != h_p) {
            // The same larger-of-two-ratios choice as centerCropBitmap, so the scaled source
            // covers the target in both dimensions.
            float scale = (float) h_p / (float) h_original;
            if (w_original * scale < w_p) {
                scale = (float) w_p / (float) w_original;
            }
            // Overflow is tested in target pixels, but the trim below is measured in source pixels
            // by dividing the target size by scale.
            if (w_original * scale - w_p > 0 || h_original * scale - h_p > 0) {
                // 原图中超出目标区域的部分，两边各裁掉一半
                float dx = w_original - w_p / scale;
                int xrate;
                if (dx > 0) {
                    xrate = (int) dx / 2;
                } else {
                    xrate = 0;
                }
                float dy = h_original - h_p / scale;
                int yrate;
                if (dy > 0) {
                    yrate = (int) dy / 2;
                } else {
                    yrate = 0;
                }
                // Equal amounts are trimmed from both sides, so the centre of the source is kept.
                srcRect.set(xrate, yrate, w_original - xrate, h_original - yrate);
            }
        }
        // The output is always w_p by h_p, whatever the source size.
        Bitmap roundCornerBitmap = Bitmap.createBitmap(w_p, h_p, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);

        Paint paint = new Paint();
        Rect dstRect = new Rect(0, 0, roundCornerBitmap.getWidth(), roundCornerBitmap.getHeight());
        RectF rectF = new RectF(dstRect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 圆角矩形
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // drawBitmap scales srcRect into dstRect, so no intermediate scaled bitmap is created,
        // unlike centerCropBitmap. The crop keeps the target aspect, so the stretch is close to
        // uniform.
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return roundCornerBitmap;
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        long it1 = System.currentTimeMillis();
        ByteArrayOutputStream byteOutput = null;
        byte[] bytes = null;
        try {
            byteOutput = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value. Any exception, such as one from a
            // null bitmap, is caught and the method returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOutput);
            bytes = byteOutput.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect on data already copied by toByteArray.
            if (byteOutput != null) {
                try {
                    byteOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bytes;
    }

    public static Drawable overlayDrawables(Context context, final Drawable lowDrawable, final Drawable topDrawable) {
        long it1 = System.currentTimeMillis();
        //得到图片的高和宽
        int lowDwr_H = lowDrawable.getIntrinsicHeight();
        int lowDwr_W = lowDrawable.getIntrinsicWidth();
        //创建相匹配空白bitmap
        Bitmap resultBit = Bitmap.createBitmap(lowDwr_W, lowDwr_H, Bitmap.Config.ARGB_8888);
        //创建所用到的画布
        Canvas resultCanvas = new Canvas(resultBit);
        int topDwr_H = topDrawable.getIntrinsicHeight();
        int topDwr_W = topDrawable.getIntrinsicWidth();
        //依次设置两个drawable的bounds,最后画到canvas
        lowDrawable.setBounds(0, 0, lowDwr_W, lowDwr_H);
        lowDrawable.draw(resultCanvas);
        // The top drawable is drawn at the origin at its own intrinsic size, and anything past the
        // lower drawable's size is cut off by the bitmap edge.
        topDrawable.setBounds(0, 0, topDwr_W, topDwr_H);
        topDrawable.draw(resultCanvas);
        // setTargetDensity makes the drawable scale to the current display density and not to the
        // default density.
        BitmapDrawable re = new BitmapDrawable(resultBit);
        re.setTargetDensity(context.getResources().getDisplayMetrics());
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    public static Drawable overlayBadgeDrawable(Context context, final Drawable lowDrawable, final Drawable topDrawable) {
        long it1 = System.currentTimeMillis();
        //得到图片的高和宽
        int lowDwr_H = lowDrawable.getIntrinsicHeight();
        int lowDwr_W = lowDrawable.getIntrinsicWidth();
        //创建相匹配空白bitmap
        Bitmap resultBit = Bitmap.createBitmap(lowDwr_W, lowDwr_H, Bitmap.Config.ARGB_8888);
        //创建所用到的画布
        Canvas resultCanvas = new Canvas(resultBit);
        int topDwr_H = topDrawable.getIntrinsicHeight();
        int topDwr_W = topDrawable.getIntrinsicWidth();
        //依次设置两个drawable的bounds,最后画到canvas
        lowDrawable.setBounds(0, 0, lowDwr_W, lowDwr_H);
        lowDrawable.draw(resultCanvas);
        resultCanvas.save();
        // 在右上角绘制角标，距边缘5dp
        resultCanvas.translate(lowDwr_W - topDwr_W - DensityUtils2.dpToPx(5.0F), DensityUtils2.dpToPx(5.0F));
        topDrawable.setBounds(0, 0, topDwr_W, topDwr_H);
        topDrawable.draw(resultCanvas);
        // restore undoes the translate; the lower drawable was drawn before it, so only the badge
        // is shifted.
        resultCanvas.restore();
        BitmapDrawable re = new BitmapDrawable(resultBit);
        re.setTargetDensity(context.getResources().getDisplayMetrics());
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    /**
     * 带长宽范围约束下的位图解码方法，并按Exif方向旋转
     *
     * @param pictureUri
     * @param w
     * @param h
     * @return
     */
    public static Bitmap decodeRotatedBitmap(String pictureUri, int w, int h) {
        long it1 = System.currentTimeMillis();
        try {

            // Rotation is read before decoding, and sampling compares the unrotated dimensions
            // with w and h. For a 90-degree image, w is therefore checked against the stored
            // width, which becomes the displayed height.
            int dg1 = ImageUtils.readExifRotation(pictureUri);
            Bitmap bm = decodeSampledBitmap(pictureUri, w, h);
            if (dg1 != 0) {

                // The sampled bitmap is replaced by a rotated copy, and the unrotated one is not
                // recycled here.
                bm = ImageUtils.rotateBitmap(dg1, bm);

            }

            long it2 = System.currentTimeMillis();
            long use = it2 - it1;
            if (use > 1705300618696L) {
                System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bm;

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void drawDrawableByMode(Canvas canvas, Drawable bm, int mode, int l, int t, int r, int b, Paint paint) {
        long it1 = System.currentTimeMillis();
        // Only BitmapDrawable and NinePatchDrawable are handled; other drawable types draw
        // nothing.
        if (bm instanceof BitmapDrawable) {
            Bitmap bm1 = ((BitmapDrawable) bm).getBitmap();
            // Recycled bitmaps are skipped, because drawing one throws.
            if (bm1 != null && !bm1.isRecycled()) {
                if (mode != ImageUtils.MODE_TILE) {
                    // Mode values other than the three MODE_ constants draw nothing.
                    switch (mode) {
                        case ImageUtils.MODE_STRETCH:
                            // 拉伸图片以填满区域
                            ImageUtils.drawBitmapStretched(canvas, bm1, l, t, r, b, paint);
                            break;
                        case ImageUtils.MODE_CENTER:
                            ImageUtils.drawBitmapCenter(canvas, bm1, l, t, r, b, paint);
                            break;
                    }
                } else {
                    // Tiling falls back to stretching inside drawBitmapTiled when the bitmap is
                    // larger than the region.
                    ImageUtils.drawBitmapTiled(canvas, bm1, l, t, r, b, paint);
                }
            }
        } else if (bm instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and paint. It fills the bounds using its own stretch
            // areas, and setBounds changes the drawable.
            bm.setBounds(l, t, r, b);
            bm.draw(canvas);
        }
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将位图拉伸填满整个区域（不保持比例）
     *
     * @param canvas
     * @param bitmap 要缩放的位图对象
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap,
                                           final int left, final int top, final int right, final int bottom, Paint paint) {
        long it1 = System.currentTimeMillis();
        // The two axes scale independently, so the aspect ratio is not kept. Example: a 50x50
        // bitmap into a 200x100 region gives scaleX 4 and scaleY 2.
        final float scaleX = (float) (right - left) / bitmap.getWidth();
        final float scaleY = (float) (bottom - top) / bitmap.getHeight();
        canvas.save();

        // 缩放
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);

        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();
        long it2 = System.currentTimeMillis();
        long use = it2 - it1;
        if (use > 1705300618696L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

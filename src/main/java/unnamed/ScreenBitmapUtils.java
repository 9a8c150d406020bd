/*
 * Caches display metrics in static fields and builds dp/px conversion, design scaling, text
 * stroking and bitmap masking on them. initMetrics reads density, usable size and scale factors,
 * then refreshScreenSize adds the real display size and the offsets; ensureInitialized runs this
 * only once. Before that, density and the scale factors are 1.0, so the conversions return their
 * input. The bitmap helpers all end in composeMaskedBitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 屏幕尺寸、像素转换与 Bitmap 处理工具
 */
public class ScreenBitmapUtils {
	
	/** 由 getDesignWidth() 计算得出 */
	public static int currentOrientation;
	public static final int DEFAULT_SCALE_TYPE = 1;
	public static final int DEFAULT_SCALE_MODE = 2;

	/**
	 * Design sizes start at -1 and change only through setDesignMetrics and setDesignSize.
	 */
	private static int designLongSide = -1;
	private static int designShortSide = -1;
	/**
	 * Set by initMetrics once it gets a context with resources; ensureInitialized checks it to
	 * skip repeat work.
	 */
	private static boolean initialized;
	private static int designHeight = -1;
	/**
	 * Usable pixels over a fixed 800x480 reference, set by initMetrics; 1.0 until then, which the
	 * scaleBy methods treat as no scaling.
	 */
	private static float widthScale = 1.0f;
	private static float heightScale = 1.0f;

	public static int maskSizeHint;

	public static float density = 1.0f;
	public static float scaledDensity;
	public static int scaleBaseline;

	/** 屏幕可用宽度，单位 px */
	public static int baseScreenWidth;

	/** 屏幕可用高度，单位 px */
	public static int baseScreenHeight;

	/** 屏幕真实宽度，单位 px */
	private static int screenWidth;

	public static int densityDpi;

	/** 屏幕真实高度，单位 px */
	private static int screenHeight;

	private static int designWidth = -1;

	/**
	 * Fallback of 15 used until initMetrics replaces it with the scaled touch slop from
	 * ViewConfiguration.
	 */
	public static int touchSlop = 15;

	private static Class displayClass;
	private static Method cachedMethod;
	private static int widthOffset;
	private static int heightOffset;

	/**
	 * 设置设计尺寸
	 */
	public static void setDesignMetrics(int designShortSide,int designWidth) {
		ScreenBitmapUtils.designShortSide = designShortSide;
		ScreenBitmapUtils.designWidth = designWidth;
	}

	/**
	 * Truncates designShortSide times ratio, e.g. 720 and 0.5 give 360.
	 */
	public static int scaleByDesignScale(float ratio) {
		return (int) (designShortSide * ratio);
	}

	private static Method sizeMethod;

	/**
	 * 设置设计尺寸
	 */
	public static void setDesignSize(int designHeight,int designLongSide) {
		ScreenBitmapUtils.designHeight = designHeight;
		ScreenBitmapUtils.designLongSide = designLongSide;
	}
	/**
	 * 设计短边是否小于设计宽度
	 */
	public static boolean isScreenNarrow() {
		return designShortSide < designWidth;
	}
	/**
	 * 初始化屏幕尺寸
	 */
	public static void initMetrics(Context context) {
		// Without a context or resources nothing changes and initialized stays false, so
		// ensureInitialized will try again on a later call.
		if (context == null || context.getResources() == null)
			return;
		initialized = true;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		baseScreenWidth = dm.widthPixels;
		baseScreenHeight = dm.heightPixels;
		densityDpi = dm.densityDpi;

		// 判断横竖屏
		boolean widthRatioExceeds = baseScreenWidth > baseScreenHeight;
		// Landscape divides width by 800 and height by 480; portrait swaps them. For a 1080x1920
		// portrait screen, widthScale is 1080/480 = 2.25 and heightScale is 1920/800 = 2.4.
		int designShort = widthRatioExceeds ? 480 : 800;
		int designLong = widthRatioExceeds ? 800 : 480;

		widthScale = (float) baseScreenWidth / designLong;
		heightScale = (float) baseScreenHeight / designShort;

		// Errors from ViewConfiguration are swallowed, so touchSlop keeps its previous value.
		try {
			ViewConfiguration vc = ViewConfiguration.get(context);
			if (vc != null) {
				touchSlop = vc.getScaledTouchSlop();
			}
		} catch (Error e) {
		}
		// Runs last because it compares against the usable size just read.
		refreshScreenSize(context);
	}

	/**
	 * 通过反射获取屏幕真实尺寸并计算与可用尺寸的偏差
	 */
	private static void refreshScreenSize(Context context) {
		if (context != null) {
			// The service, class and method names are decoded at run time.
			Display display = ((WindowManager) context
					.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{})))
					.getDefaultDisplay();

			try {
				if (displayClass == null) {
					displayClass = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				Point point = new Point();
				displayClass.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), Point.class)
						.invoke(display, point);
				screenWidth = point.x;
				screenHeight = point.y;
				// Offsets are real minus usable size, e.g. a 1080x2340 real display with 1080x2210
				// usable gives widthOffset 0 and heightOffset 130.
				widthOffset = screenWidth - baseScreenWidth;
				heightOffset = screenHeight - baseScreenHeight;
			} catch (Exception e) {
				// If reflection fails, the real size falls back to the usable size and
				// heightOffset to 0.
				screenWidth = baseScreenWidth;
				screenHeight = baseScreenHeight;
				heightOffset = 0;
			}
		}
		currentOrientation = getDesignWidth();
	}

	/**
	 * 缓出三次插值
	 */
	public static float interpolateEaseOutCubic(float start, float end, float progress) {
		// Cubic ease-out: at progress 0.5, remaining is 0.5 and eased is 1 - 0.125 = 0.875, so
		// from 0 to 100 it returns 87.5.
		float remaining = 1.0f - progress;
		float delta = end - start;
		float eased = 1.0f - remaining * remaining * remaining;
		return start + delta * eased;
	}

	/**
	 * 按设计宽度缩放
	 */
	public static int scaleToDesignWidth(float value) {
		return (int) (designWidth * value);
	}

	/**
	 * 按宽度
	 */
	public static int scaleByWidth(int value) {
		// A scale of 0 or exactly 1 returns the input untouched; otherwise the product is
		// truncated, e.g. 100 at 2.25 gives 225.
		if (widthScale != 0 && widthScale != 1) {
			return (int) (value * widthScale);
		}
		return value;
	}

	/**
	 * 按高度
	 */
	public static int scaleByHeight(int value) {
		if (heightScale != 0 && heightScale != 1) {
			return (int) (value * heightScale);
		}
		return value;
	}

	/**
	 * Returns ratio times b/a, truncated, e.g. 10, 2 and 3 give 15; an a of 0 makes the quotient
	 * infinite before the cast.
	 */
	public static int scaleByRatio(float ratio, float a, float b) {
		return (int) (ratio * (b / a));
	}

	/**
	 * Drawable 转 Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null)
			return null;
		// A BitmapDrawable hands back its own bitmap, so callers share it rather than receiving a
		// newly drawn one.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		Bitmap bmp;
		try {
			// Translucent drawables need ARGB_8888 for alpha; fully opaque ones use the smaller
			// RGB_565.
			Bitmap.Config cfg = drawable.getOpacity() != PixelFormat.OPAQUE
					? Bitmap.Config.ARGB_8888
					: Bitmap.Config.RGB_565;
			bmp = Bitmap.createBitmap(w, h, cfg);
		} catch (OutOfMemoryError e) {
			// Running out of memory while allocating yields null instead of propagating.
			return null;
		}
		Canvas canvas = new Canvas(bmp);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bmp;
	}

	/**
	 * 按 Drawable 遮罩生成 BitmapDrawable
	 */
	public static BitmapDrawable maskWithDrawable(Context context, Bitmap content,
			Drawable maskDrawable) {
		try {
			Bitmap maskBmp = null;
			if (maskDrawable != null) {
				maskBmp = maskDrawable instanceof BitmapDrawable
						? ((BitmapDrawable) maskDrawable).getBitmap()
						: drawableToBitmap(maskDrawable);
			}
			return composeMaskedBitmap(context, content, maskBmp);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 将内容 Drawable 按遮罩 Drawable 合成
	 */
	public static BitmapDrawable roundCornerCircle(Context context, Drawable content,
			Drawable maskDrawable) {
		try {
			Bitmap contentBmp = content != null
					? (content instanceof BitmapDrawable ? ((BitmapDrawable) content).getBitmap()
							: drawableToBitmap(content))
					: null;
			Bitmap maskBmp = maskDrawable != null
					? (maskDrawable instanceof BitmapDrawable ? ((BitmapDrawable) maskDrawable).getBitmap()
							: drawableToBitmap(maskDrawable))
					: null;
			return composeMaskedBitmap(context, contentBmp, maskBmp);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 将 Bitmap 转 Base64
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				// Encodes as JPEG at quality 100, which keeps no alpha channel; a null bitmap
				// skips this and returns null.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				baos.flush();
				baos.close();
				result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * dp 转 px，四舍五入
	 */
	public static int dpToPx(float value) {
		// Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
		// gives 28.
		return (int) (value * density + 0.5f);
	}

	/**
	 * dp 转 px，返回浮点值
	 */
	public static float dpToPxFloat(float value) {
		return value * density;
	}

	/**
	 * dp 转 px，四舍五入
	 */
	public static int dpToPxRounded(float value) {
		// Same as dpToPx.
		return (int) (value * density + 0.5f);
	}

	/**
	 * dp 转 px，截断取整
	 */
	public static int dpToPxInt(float value) {
		// Truncates, so 10 dp at 2.75 gives 27 where dpToPx gives 28.
		return (int) (value * density);
	}

	/**
	 * px 转 dp，截断取整
	 */
	public static int pxToDp(float value) {
		return (int) (value / density);
	}

	/**
	 * 设计长边
	 */
	public static int getDesignLongSideValue() {
		return designLongSide;
	}

	/**
	 * 设计短边
	 */
	public static int getDesignShortSideValue() {
		return designShortSide;
	}

	/**
	 * 应用较粗描边
	 */
	public static void applyThickStroke(android.widget.TextView textView) {
		applyTextStroke(textView, 4);
	}

	/**
	 * @return 真实宽度大于可用宽度时返回 1，否则返回 2
	 */
	public static int getDesignWidth() {
		// Returns 1 when the reflected real width exceeds the usable width and 2 otherwise;
		// refreshScreenSize stores this in currentOrientation.
		return screenWidth > baseScreenWidth ? 1 : 2;
	}
	/**
	 * 设计宽度
	 */
	public static int getScaleWidthBase(){
		return designWidth;
	}

	/**
	 * 设计高度
	 */
	public static int getScaleHeightBase(){
		return designHeight;
	}

	/**
	 * 真实宽度与可用宽度之差
	 */
	public static int getWidthOffset(){
		return widthOffset;
	}

	/**
	 * 真实高度与可用高度之差
	 */
	public static int getHeightOffset(){
		return heightOffset;
	}

	/**
	 * 取得屏幕的宽度,单位 px
	 * @return
	 */
	public static int getBaseScreenWidth(){
		return baseScreenWidth;
	}
	/**
	 * 取得屏幕的高度,单位 px
	 * @return
	 */
	public static int getBaseScreenHeight(){
		return baseScreenHeight;
	}

	/**
	 * 取得屏幕的真实高度,单位 px
	 * @return
	 */
	public static int getScreenHeight(){
		return screenHeight;
	}
	/**
	 * 取得屏幕的真实宽度,单位 px
	 * @return
	 */
	public static int getScreenWidth(){
		return screenWidth;
	}

	/**
	 * 应用中等描边
	 */
	public static void applyMediumStroke(android.widget.TextView textView) {
		applyTextStroke(textView, 3);
	}

	/**
	 * 应用默认描边
	 */
	public static void applyNormalStroke(android.widget.TextView textView) {
		applyTextStroke(textView, 2);
	}

	/**
	 * 应用较细描边
	 */
	public static void applyThinStroke(android.widget.TextView textView) {
		applyTextStroke(textView, 1);
	}

	/**
	 * 文字描边
	 */
	public static void applyTextStroke(android.widget.TextView textView, int strokeWidth) {
		// Negative widths clamp to 0; FILL_AND_STROKE strokes the glyph outlines on top of the
		// fill, so the text gets thicker.
		int width = strokeWidth >= 0 ? strokeWidth : 0;
		textView.getPaint()
				.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
		textView.getPaint().setStrokeWidth(width);
	}

	/**
	 * 确保已初始化
	 */
	public static void ensureInitialized(Context context){
		// Only the first call with a usable context initializes; later calls keep the cached
		// metrics.
		if (initialized){
			return ;
		}
		initMetrics(context);
	}

	/**
	 * The output takes the mask's size: content is center-cropped to a square, scaled, drawn, then
	 * the mask is drawn with DST_IN so content survives only where the mask has alpha. A null
	 * mask, zero-sized content or any exception gives null; null content gives a transparent
	 * result.
	 */
	public static BitmapDrawable composeMaskedBitmap(Context context, Bitmap bg,
			Bitmap mask) {
		if (mask == null) {
			return null;
		}
		try {
			int destW = mask.getWidth();
			int destH = mask.getHeight();
			Bitmap canvasBmp = Bitmap.createBitmap(destW, destH, Bitmap.Config.ARGB_8888);
			android.graphics.Canvas canvas = new android.graphics.Canvas(canvasBmp);
			if (bg != null) {
				int w = bg.getWidth();
				int h = bg.getHeight();
				int offsetX = 0;
				int offsetY = 0;
				if (w == 0 || h == 0) {
					return null;
				}
				android.graphics.Matrix matrix = new android.graphics.Matrix();
				float scale;
				// Wide content loses equal side margins and scales by mask height; otherwise top
				// and bottom are cropped and it scales by mask width. E.g. 300x200 content on a
				// 100x100 mask gives offsetX 50, a 200x200 crop and scale 0.5.
				if (w > h) {
					offsetX = (w - h) / 2;
					scale = destH / (float) h;
				} else {
					offsetY = (h - w) / 2;
					scale = destW / (float) w;
				}
				matrix.postScale(scale, scale);
				Bitmap scaled = Bitmap.createBitmap(bg, offsetX, offsetY, w - offsetX * 2,
						h - offsetY * 2, matrix, true);
				// The horizontal gap is halved to center the image, but the whole vertical gap
				// goes above it, so shorter scaled content sits against the bottom edge.
				int dy = Math.max(0, destH - scaled.getHeight());
				int dx = Math.max(0, (destW - scaled.getWidth()) / 2);
				if (!scaled.isRecycled()) {
					canvas.drawBitmap(scaled, dx, dy,
							null);
				}
			}
			android.graphics.Paint paint = new android.graphics.Paint();
			paint.setXfermode(new android.graphics.PorterDuffXfermode(
					android.graphics.PorterDuff.Mode.DST_IN));
			if (!mask.isRecycled()) {
				canvas.drawBitmap(mask, 0, 0, paint);
			}
			return new BitmapDrawable(context.getResources(), canvasBmp);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Base64 转 Bitmap
	 */
	public static Bitmap decodeBase64Bitmap(String base64) {
		// Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
		// returns null if the bytes are not an image.
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * 将 Bitmap 裁剪为圆形 Bitmap
	 */
	public static Bitmap toCircleBitmap(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		float left;
		float top;
		float right;
		float size;
		// The square's side is the shorter edge. Wide images take the horizontally centered
		// square; tall images take the top square, e.g. 200x300 uses the source rectangle from 0,0
		// to 200,200.
		if (width > height) {
			left = (width - height) / 2;
			top = 0;
			right = width - left;
			size = height;
		} else {
			left = 0;
			top = 0;
			right = width;
			size = width;
		}
		Bitmap output = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(output);
		android.graphics.Paint paint = new android.graphics.Paint();
		android.graphics.Rect src0 = new android.graphics.Rect((int) left, (int) top,
				(int) right, (int) size);
		android.graphics.Rect dst = new android.graphics.Rect(0, 0, (int) size, (int) size);
		android.graphics.RectF dstF = new android.graphics.RectF(dst);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// 半径按整数除法取值
		float radius = (int) size / 2;
		// The opaque circle defines the shape, and SRC_IN then draws the source only inside it; a
		// 101-pixel side gives radius and center 50.
		canvas.drawCircle(radius, radius, radius, paint);
		paint.setXfermode(new android.graphics.PorterDuffXfermode(
				android.graphics.PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(src, src0, dst, paint);
		return output;
	}
}

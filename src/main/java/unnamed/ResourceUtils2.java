/*
 * Two independent static helpers: one appends fixed text to a string that meets a containment
 * condition, and one returns a drawable sized to its intrinsic dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    /**
     * 字符串满足包含条件时，在末尾追加固定文本
     *
     * @param value 原字符串
     * @return 处理后的字符串
     */
    public static String appendIfMatching(String value) {
        // value must not be null. The text is appended only when the first string is present and
        // neither of the other two is.
        if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return value;
    }

    /**
     * 获取带有边界的图片 Drawable 对象
     *
     * @param context    上下文对象
     * @param resourceId 资源ID
     * @return 带有边界的 Drawable 对象
     */
    public static Drawable getDrawableWithBounds(Context context, int resourceId) {
        Drawable drawable = context.getResources().getDrawable(resourceId);
        // Bounds start at the origin and use the intrinsic size. A drawable with no intrinsic size
        // reports -1 for that dimension.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}

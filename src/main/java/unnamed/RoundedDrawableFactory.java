/*
 * Builds a GradientDrawable with the same radius on every corner, either filled with the color or
 * transparent with a border in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;

public class RoundedDrawableFactory {

    /**
     * 创建圆角背景Drawable
     *
     * @param cornerRadius 圆角半径
     * @param color 颜色
     * @param isSolidColor true表示实心颜色,false表示透明背景带边框
     * @param borderWidth 边框宽度
     */
    public static GradientDrawable createRoundedBackground(int cornerRadius,
                                                           int color,
                                                           boolean isSolidColor,
                                                           int borderWidth) {
        long startTime = System.currentTimeMillis();
        // setCornerRadii takes an x and y radius for each of the four corners, hence eight
        // entries; a radius of 12 fills all eight with 12f.
        float[] radii = new float[8];
        Arrays.fill(radii, (float) cornerRadius);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii); // 设置四个角的圆角半径
        drawable.setColor(isSolidColor ? color : Color.TRANSPARENT);
        // Solid mode draws no border (width 0). For example, (8, red, false, 2) gives a
        // transparent body with a 2-pixel red outline.
        drawable.setStroke(isSolidColor ? 0 : borderWidth, color);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}

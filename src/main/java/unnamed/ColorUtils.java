/*
 * Helpers for packed ARGB colour ints: replacing or scaling the alpha byte, linearly blending two
 * colours channel by channel, and formatting a colour int through a format string.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    /**
     * Scales 255, not the colour's current alpha. For example, alpha 0.5f always gives alpha byte
     * 127, whatever alpha the input colour had.
     */
    public static int withAlpha(@ColorInt int colour, float alpha) {
        return applyAlpha(colour, alpha, true);
    }

    public static int blendColors(@ColorInt int startColour, @ColorInt int endColour, float amount) {
        float clampedAmount = StringUtils.clampFloat(amount, 0.0f, 1.0f);
        int minA = Color.alpha(startColour);
        int red = Color.red(startColour);
        int startG = Color.green(startColour);
        int minB = Color.blue(startColour);
        // Each channel is start + (end - start) * t, truncated toward zero. For example, red going
        // from 0 to 255 at t = 0.5 gives 127.
        int intA = (int) (((float) (Color.alpha(endColour) - minA)) * clampedAmount) + minA;
        int intR = (int) (((float) (Color.red(endColour) - red)) * clampedAmount) + red;
        int resultG = (int) (((float) (Color.green(endColour) - startG)) * clampedAmount) + startG;
        int resultB = (int) (((float) (Color.blue(endColour) - minB)) * clampedAmount) + minB;
        return Color.argb(intA, intR, resultG, resultB);
    }

    public static String toHexString(@ColorInt int colour) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(colour));
    }

    // Replaces the alpha byte; with absoluteAlpha the factor scales 255, otherwise the colour's own alpha.
    public static int applyAlpha(@ColorInt int colour, float alpha, boolean absoluteAlpha) {
        int baseAlpha = absoluteAlpha ? 255 : (colour >> 24) & 255;
        int alphaValue = (int) (((float) baseAlpha) * alpha);
        // The 0xFFFFFF mask keeps the RGB bytes. Example: colour 0x80FF0000, factor 0.5f, not
        // absolute: base 128, new alpha 64, result 0x40FF0000. The & 255 after the shift undoes
        // sign extension for colours whose alpha is 128 or more.
        return (colour & 16777215) | (alphaValue << 24);
    }
}

/*
 * Static helpers that change how a TextView draws its text by editing the TextPaint returned from
 * getPaint(). setBold and clearBold switch fake bold. The thin, medium, wide and thick presets
 * call setStroke with widths 1, 2, 3 and 4, and setStroke sets the fill-and-stroke style and the
 * width. resetStroke keeps that style but sets the width to 0, and setStrikeThrough replaces the
 * paint flags. Each method times its own body and prints the duration only when it passes a fixed
 * threshold.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextStyler {

    public static void setBold(TextView textView) {
        long startTime = System.currentTimeMillis();

        TextPaint paint = textView.getPaint();
        // Fake bold thickens the existing glyphs through a paint flag, so no typeface change is
        // needed.
        paint.setFakeBoldText(true);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Only an elapsed time above this fixed threshold is printed, and every helper ends with
        // the same check.
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearBold(TextView textView) {
        long startTime = System.currentTimeMillis();

        TextPaint paint = textView.getPaint();
        // This clears only the fake-bold flag; a stroke set by setStroke still thickens the text.
        paint.setFakeBoldText(false);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setThinStroke(TextView textView){
        long startTime = System.currentTimeMillis();

        // Width 1 is the thinnest preset; medium uses 2, wide uses 3 and thick uses 4.
        setStroke(textView, 1);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetStroke(TextView textView){
        long startTime = System.currentTimeMillis();

        TextPaint paint = textView.getPaint();
        //填充+描边
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The style stays FILL_AND_STROKE and only the width becomes 0, so this does not restore
        // Paint.Style.FILL.
        paint.setStrokeWidth(0.0f);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setThickStroke(TextView textView){
        long startTime = System.currentTimeMillis();

        // Thick uses 4, the largest preset width.
        setStroke(textView, 4);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setMediumStroke(TextView textView){
        long startTime = System.currentTimeMillis();

        // Medium uses 2, which falls between thin (1) and wide (3).
        setStroke(textView, 2);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStrikeThrough(TextView textView){
        long startTime = System.currentTimeMillis();

        // setFlags replaces the whole flag set with strike-through plus anti-aliasing. This clears
        // other flags already on the paint, such as the fake bold from setBold or an underline.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setWideStroke(TextView textView){
        long startTime = System.currentTimeMillis();

        // Wide uses 3, between medium (2) and thick (4).
        setStroke(textView, 3);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStroke(TextView textView, int w){
        long startTime = System.currentTimeMillis();

        int width = w;
        // A negative width is clamped to 0, so setStroke(view, -2) draws with width 0; no upper
        // limit is applied.
        if (width < 0){
            width = 0;
        }

        TextPaint paint = textView.getPaint();

        //填充+描边
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The int width is widened to the float that setStrokeWidth takes, so a value of 3 becomes
        // 3.0f.
        paint.setStrokeWidth(width);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618969l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

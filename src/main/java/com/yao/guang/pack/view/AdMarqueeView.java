/*
 * Draws one stroked rectangle, inset by half the 6-pixel stroke so the border sits fully inside
 * the view. Only the first entry of the active colour array paints. In style 3 with a second set,
 * each draw flips between the two sets and asks for another draw 500 ms later, so the border
 * blinks for as long as the view keeps drawing.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A coloured border drawn around an ad. Style 2 draws one colour pair, style 3 alternates two colour sets.
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts at 2; any value other than 3 draws the first set and never blinks.
     */
    private int style = 2;
    private int[] colors = new int[]{0xFFFF9CB1, 0xFFFF9CB1};
    private int[] secondColors;
    private boolean showSecond;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Dropping the second set also stops style 3 from blinking.
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty array draws nothing and ends the blink loop, because the delayed redraw
        // is only posted after a border is drawn.
        int[] current = style == 3 && showSecond && secondColors != null ? secondColors : colors;
        if (current == null || current.length == 0) {
            return;
        }
        paint.setColor(current[0]);
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, paint);
        if (style == 3 && secondColors != null) {
            showSecond = !showSecond;
            postInvalidateDelayed(500);
        }
    }
}

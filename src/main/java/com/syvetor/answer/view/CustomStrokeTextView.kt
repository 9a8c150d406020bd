/*
 * Draws outlined text by keeping a second TextView whose paint only strokes the glyph edges, and
 * drawing it beneath this view's normal fill. The companion view is never added to a layout. This
 * view forwards its text, layout params, measuring and layout bounds to it, so both render the
 * same glyphs in the same place. Stroke color and width come from styled attributes and default to
 * white and 0.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R
import kotlin.jvm.JvmOverloads

/**
 * 自定义描边 TextView
 */
open class CustomStrokeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    /**
     * Read only in init, so the outline width is fixed at construction.
     */
    private var mStrokeWidth = 0.0f
    /**
     * Assigning this after construction does not recolor the outline; setBorderStrokeColor does.
     */
    var mStrokeColor = Color.WHITE
    var borderText: TextView? = null

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                    attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = ta.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = ta.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            ta.recycle()
        }

        // Built from the same attrs and style, so the XML text attributes apply to the outline as
        // well.
        borderText = TextView(context, attrs, defStyleAttr)
        borderText!!.paint.apply {
            style = Paint.Style.STROKE //设置只执行描边效果(空心效果)
            strokeWidth = mStrokeWidth //设置描边的笔触宽度
        }
        borderText!!.setTextColor(mStrokeColor) // 描边的画笔颜色
        // Gravity is copied once here and is not kept in step afterwards.
        borderText!!.gravity = gravity //保持与自身的对齐方式一致
    }

    /**
     * The stroke is painted first, so the fill drawn by super covers its inner half and leaves a
     * visible outline.
     */
    override fun onDraw(canvas: Canvas) {
        borderText?.draw(canvas) //先绘制描边
        super.onDraw(canvas) //后绘制内容
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom) // 保持与自己的view位置一致
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The text is synced here as well as in setText. This catches text set by the superclass
        // constructor while borderText was still null.
        if (borderText!!.text === null || borderText!!.text != getText()) {
            borderText?.text = getText() //保持描边文字和内容文字始终一致
            postInvalidate() //重新刷新TextView
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec) //测量描边
    }

    /**
     * 设置描边颜色
     */
    fun setBorderStrokeColor(color: Int) {
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // borderText is null while the superclass constructor runs, and that constructor can call
        // setText, so this check is required.
        if (borderText != null) {
            borderText!!.setText(text, type)
        }
    }
}

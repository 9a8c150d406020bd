/*
 * Draws a clockwise arc that starts at 12 o'clock and grows to a full circle as a countdown runs.
 * startSweepAnimation builds a linear ValueAnimator whose progress becomes sweepAngle. Each frame
 * invalidates the view, so onDraw redraws the arc inside the bounds that onLayout computed. The
 * newest animator is kept so that pause, resume, cancel, restart and repeat-count changes act on
 * it. The cancelled flag stops onEnd and onRepeat from running after cancel, and reset only clears
 * the drawn arc without touching the animator.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimenReader
import unnamed.StringDecoder

/*
* @name  TimeOutProgressBarView
* @desc  支持重复画圆弧动画的控件
*/
class TimeOutProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 圆形的半径
    private var radius = 0f

    // 圆心位置
    private var centerX = 0f
    private var centerY = 0f

    // 扫描角度
    private var sweepAngle = 0f

    // 边界
    private var arcBounds: RectF? = null

    private var animator: ValueAnimator? = null

    // 画笔描边的宽度
    private val strokeWidth = DimenReader.getDimension(R.dimen.gz_dp_4)

    private val arcColors: IntArray = intArrayOf()

    // 画圆背景的画笔
    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode("ུڶྭཽ", "ݬɈˌԸٳͥğ"))
        }
    }

    // 画圆环的画笔
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@TimeOutProgressBarView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode("ʏͩధૌॕଊίॢ", "ϻॱ॑ݔؾৎߨॽ"))
        }
    }

    fun startSweepAnimation(
        drawDurationInSeconds: Int,
        repeatCount: Int,
        onRepeat: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        // Every call builds a new animator, and the animator field points only to the newest one.
        ValueAnimator.ofFloat(0F, 360F).apply {
            addUpdateListener {
                // With the linear interpolator, a 5 s pass that is 2.5 s in has a fraction of 0.5,
                // which gives a 180° arc.
                sweepAngle = it.animatedFraction * 360F
                invalidate()
            }

            interpolator = LinearInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Calling cancel() on an animator also triggers onAnimationEnd, so this check
                    // keeps a cancelled countdown from reporting that it finished.
                    if (cancelled) {
                        return
                    }
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    onRepeat?.invoke()
                }
            })

            // A negative repeatCount gives a single 300 ms pass with the repeat count left at 0.
            // With 5 seconds and repeatCount 2, there are three passes of 5000 ms each: onRepeat
            // runs twice, then onEnd runs once.
            duration = if (repeatCount < 0) {
                300
            } else {
                this@apply.repeatCount = repeatCount
                drawDurationInSeconds * 1000L
            }

            // Clears any earlier cancel so that this run's callbacks fire.
            cancelled = false
            start()

            animator = this
        }
    }

    private var cancelled = false

    fun incrementRepeatCount() {
        animator?.apply {
            // Adds one more pass to the animator that is running or was kept.
            repeatCount += 1
        }
    }

    fun decrementRepeatCount() {
        animator?.apply {
            // Clamped at 0, so taking a pass away from a single-pass run leaves it as a single
            // pass.
            repeatCount = (repeatCount - 1).coerceAtLeast(0)
        }
    }

    fun restartSweepAnimation() {
        // Clearing the flag lets onEnd and onRepeat fire again. start() runs the kept animator
        // from 0° again.
        cancelled = false
        animator?.start()
    }

    fun reset() {
        sweepAngle = 0f
        invalidate()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun cancel() {
        // The flag is set before cancelling because cancel reports the end right away, and the
        // listener has to see the flag by then.
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // The bounds are null until the first layout, so nothing is drawn before then.
            arcBounds?.let { bounds ->
                it.drawArc(bounds, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f
        // The rectangle is inset by half the stroke width so the stroke stays inside the view. For
        // example, an 8 px stroke in a 100 × 100 view gives bounds of 4, 4, 96, 96.
        arcBounds = RectF(
            strokeWidth / 2 + 0f,
            strokeWidth / 2 + 0f,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }
}

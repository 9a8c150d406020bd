/*
 * Shows an answer option whose text color, border stroke color and background switch among a
 * default, a correct and a wrong look. onAnswerClick picks the correct or wrong set from its
 * Boolean, and resetAnswerState puts back the default set, which onFinishInflate applies once the
 * view is inflated from XML. Two 80 ms scale animators can grow the view to 1.2 times its size and
 * shrink it back. Each one cancels the other before it starts, so only one of them sets scaleX and
 * scaleY at a time.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = StringDecoder.decode(
        "࠺ࡾ˻ࡴࡿؾྰƺ࠱࡛ཚƜ̰Ƙ̤ٹࠡࠫࠪОȩ̥˥࠭ڷࠕࠧשʚ࠴ࠕޔŅʼમۼۨࠖǱ",
        "ۗׯؘʳҢ"
    )

    // 答题选项默认描边颜色
    private val defaultStrokeTextColor =
        Color.parseColor(StringDecoder.decode("ࠐǞزۤĶؖʠȠƔƨƓƔ", "տٌžĉۤФͧǍʜ"))

    // 答题选项正确描边颜色
    private val correctStrokeTextColor =
        Color.parseColor(StringDecoder.decode("ࠎЕٸ˟ñ", "ʾüȨӲΩЇ"))

    //答题选项错误描边颜色
    private val wrongStrokeTextColor =
        Color.parseColor(StringDecoder.decode("˲˼ȥԉȩɟѰѷ", "ќ˵ސѓǲΜĵ"))

    //答题选项默认文字颜色
    private val defaultTextColor = Color.parseColor(StringDecoder.decode("זځی", "ۏˌ˥ѿӽə"))

    // 答题选项正确文字颜色
    private val correctTextColor =
        Color.parseColor(StringDecoder.decode("ˀʘéɫˌ", "߻ޜȵįܯ"))

    //答题选项错误文字颜色
    private val wrongTextColor =
        Color.parseColor(StringDecoder.decode("Ѯ˭ӫәҜ", "ƯޅțՍ۹ʲ"))

    // 答题选项正确背景图片
    private val correctDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)

    //答题选项错误背景图片
    private val wrongDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)

    // 答题选项默认背景图片
    private val defaultDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)

    /**
     * Each animator is created on its first use and then reused for every later press or release.
     */
    private var touchUpAnimator: ValueAnimator? = null
    private var touchDownAnimator: ValueAnimator? = null

    /**
     * Scale at which the shrink starts, read on its first frame, so a grow that was cut off at 1.1
     * shrinks from 1.1 rather than from 1.2.
     */
    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f

    private var isStartTouchUpAnimatorInOneTouch: Boolean = false

    /**
     * 把自己放大1.2倍的动画
     */
    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            // Progress from 0 to 1 maps to a scale of 1 + 0.2 × progress, so progress 0.5 gives
            // 1.1 and the end gives 1.2.
            touchDownAnimator?.addUpdateListener { animation: ValueAnimator ->
                scaleX = 1 + (animation.animatedValue as Float) * 0.2f
                scaleY = 1 + (animation.animatedValue as Float) * 0.2f
            }
        }
        // Stops a running shrink so that the two listeners don't set the scale on alternate
        // frames.
        if (touchUpAnimator != null && touchUpAnimator?.isRunning == true) {
            touchUpAnimator?.cancel()
        }
        touchDownAnimator?.let {
            // Cancelling and then starting again makes a repeated press begin from progress 0, so
            // the scale drops back to 1 before it grows.
            if (it.isRunning) {
                it.cancel()

            }
            it.start()
        }
    }

    /**
     * 恢复自己的大小
     */
    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
            touchUpAnimator!!.addUpdateListener { animation: ValueAnimator ->
                if ((animation.animatedValue as Float) == 1f) {
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    val startScaleMessage =
                        StringDecoder.decode("ෙۓϽӈͿۉڨۺ׫б", "ތʛбУѝЁС") + touchUpStartScaleX + StringDecoder.decode("ۛ࣠", "ިऀऻॖव") + touchUpStartScaleY
                }
                // Blends linearly from the captured scale down to 1: starting from 1.2, a value of
                // 0.5 gives 1.1 and a value of 0 gives exactly 1.
                scaleX = (touchUpStartScaleX - 1) * (animation.animatedValue as Float) + 1
                scaleY = (touchUpStartScaleY - 1) * (animation.animatedValue as Float) + 1
                val progressMessage = StringDecoder.decode(
                    "඀֨ڢڙڤĦ",
                    "տƨٶņۑۻޛ"
                ) + touchUpStartScaleX + StringDecoder.decode("੫ڤョ", "ڎܾࠇĤοʰݬ") + animation.animatedValue as Float
            }
        }
        // Stops a running grow so that it can't push the scale back up while the view shrinks.
        if (touchDownAnimator?.isRunning == true) {
            touchDownAnimator?.cancel()
        }

        touchUpAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            it.start()
        }
    }

    /**
     * Sets all three state values together, so text, stroke and background always show the same
     * result.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only views inflated from XML get this call, so a view built in code keeps its inherited
        // colors until resetAnswerState is called.
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }
}

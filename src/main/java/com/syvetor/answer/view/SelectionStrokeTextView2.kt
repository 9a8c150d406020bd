/*
 * Shows one answer option as a FrameLayout that inflates its own child layout, displays the answer
 * text, and then switches to a result look with a background, an icon, text colours, a percentage
 * label and an animated progress bar. The percentages come from companion-object state shared by
 * every instance: a random value in tenths of a percent for the correct answer, and its complement
 * to 1000 for a wrong one. onFinishInflate must run before setAnswer and showResult take effect,
 * because every child view reference stays null until then and each access is null-guarded.
 * resetSharedDelay picks a new value for later calls.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.syvetor.answer.R

import unnamed.StringDecoder

/**
 * 显示选中答案效果
 */
class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each colour is parsed once per instance at construction; Color.parseColor throws
     * IllegalArgumentException if the decoded text is not a colour it accepts.
     */
    private val defaultTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(10, -110, 11, -112, 12, -106, 11), byteArrayOf(95, -90)))

    private val correctTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(-46, 52, -48, 57, -44, 55, -46), byteArrayOf(-65, 72)))

    private val disabledTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(-7, 20, -7, 15, -7, 13, -8), byteArrayOf(-110, 22)))

    private val unselectedTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(7, -56, 6, -58, 5, -52, 10), byteArrayOf(98, -36)))

    private val correctPercentColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(-94, 64, -92, 69, -90, 67, -89), byteArrayOf(-49, 56)))

    private val wrongPercentColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(-14, 109, -11, 104, -12, 106, -10), byteArrayOf(-36, 121)))
    /**
     * Loaded once per instance, and then only reassigned to the root view or the progress bar when
     * the state changes.
     */
    private val correctBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
    private val defaultBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)
    private val correctProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
    private val wrongProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)

    /**
     * All child views stay null until onFinishInflate, so calls made earlier change nothing.
     */
    private var rootView: View? = null
    private var correctIcon: ImageView? = null
    private var wrongIcon: ImageView? = null
    private var answerText: TextView? = null
    /**
     * Written by setAnswer and read by showResult to choose the correct or wrong branch.
     */
    private var correct = false
    private var selected = false
    private var percentText: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * One animator is reused for every progress change, and the stored listener lets the previous
     * listener be removed before a new one is added.
     */
    private var progressAnimator: ValueAnimator? = null
    private var progressListener: ValueAnimator.AnimatorUpdateListener? = null
    private var scaleUpAnimator: ValueAnimator? = null
    private var scaleDownAnimator: ValueAnimator? = null
    /**
     * Scale recorded at the start of a scale-down, so the view shrinks back to 1.0 from wherever
     * it stood.
     */
    private var savedScaleX = 0f
    private var savedScaleY = 0f

    companion object {
        private val label = StringDecoder.decode(byteArrayOf(-46, 73, -40, 74, -47, 79), byteArrayOf(-76, 61))

        // Percentage (in tenths) shown for the correct answer
        private var sharedDelay = 0

        // Percentage (in tenths) shown for a wrong answer
        private var pendingDelay = 0
        /**
         * Matches the progress bar max of 1000 set in onFinishInflate, so 850 means 85.0%.
         */
        const val maxProgress = 1000

        private fun randomDelay(): Int {
            // Inclusive range, so the correct-answer share lies between 80.0% and 90.0%.
            return (800..900).random()
        }

        private fun computeDelayB(): Int {
            // Calls computeDelayA first, so the shared value is chosen here if it is not set yet;
            // for example 870 gives 1000 - 870 = 130, shown as 13.0%. The result is recomputed and
            // overwritten on every call.
            pendingDelay = (1000 - computeDelayA()).coerceAtLeast(0)

            val tag = label
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    pendingDelay

            return pendingDelay
        }

        private fun computeDelayA(): Int {
            // Zero marks "not chosen yet"; once set, the same value is returned until
            // resetSharedDelay replaces it.
            if (sharedDelay == 0) {
                sharedDelay = randomDelay().coerceAtLeast(0)
            }

            val tag = label
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    sharedDelay

            return sharedDelay
        }

        fun resetSharedDelay() {
            // Always draws a new value, even when one is already set; the wrong-answer value
            // follows automatically because computeDelayB derives it on each call.
            sharedDelay = randomDelay().coerceAtLeast(0)
        }

        /**
         * Copies the animator's current Int into either secondaryProgress or progress; the cast
         * holds because animateProgress only feeds the animator through setIntValues.
         */
        @JvmStatic
        private fun updateProgress(
            secondary: Boolean,
            view: SelectionStrokeTextView2,
            animator: ValueAnimator
        ) {
            if (secondary) {
                val progressBar = view.progressBar
                if (progressBar != null) {
                    progressBar.secondaryProgress = animator.animatedValue as Int
                }
            } else {
                val progressBar = view.progressBar
                if (progressBar != null) {
                    progressBar.progress = animator.animatedValue as Int
                }
            }
        }
    }

    /**
     * Animates the bar over 500 ms toward the given value on the primary or secondary track,
     * taking the single value passed to setIntValues as the end value.
     */
    private fun animateProgress(progress: Int, secondary: Boolean) {
        progressAnimator ?: let {
            val animator = ValueAnimator()
            animator.setDuration(500)
            progressAnimator = animator
        }
        val valueAnimator = progressAnimator
        if (valueAnimator != null) {
            // Removing the old listener first keeps a previous call's secondary flag from also
            // writing to the bar.
            progressListener?.let {
                valueAnimator.removeUpdateListener(it)
            }
            val listener = ValueAnimator.AnimatorUpdateListener { animation ->
                updateProgress(
                    secondary,
                    this,
                    animation
                )
            }
            progressListener = listener
            valueAnimator.addUpdateListener(listener)
            // Cancelling before setting the new target stops any running animation, so the bar
            // restarts toward the latest value.
            valueAnimator.cancel()
            valueAnimator.setIntValues(progress)
            valueAnimator.start()
        }
    }

    private fun animateScaleUp() {

        this.scaleUpAnimator ?: let {
            // Maps the animated value 0→1 to a scale of 1.0→1.2 over 80 ms; at 0.5 the scale is
            // 1.1.
            this.scaleUpAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            this.scaleUpAnimator?.let {
                it.addUpdateListener {
                    val scale = (0.2f * (it.animatedValue as Float)) + 1.0f
                    this@SelectionStrokeTextView2.scaleX = scale
                    this@SelectionStrokeTextView2.scaleY = scale
                }
            }
        }
        // Stops the opposite animation so the two never write scaleX and scaleY on the same
        // frames.
        this.scaleDownAnimator?.takeIf { it.isRunning }?.cancel()
        this.scaleUpAnimator?.apply {
            if (this.isRunning) {
                this.cancel()
            }
            this.start()
        }
    }

    private fun animateScaleDown() {

        this.scaleDownAnimator ?: let {
            this.scaleDownAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
            this.scaleDownAnimator!!.addUpdateListener { animation ->
                if (animation.animatedValue as Float == 1.0f) {
                    this.savedScaleX = scaleX
                    this.savedScaleY = scaleY
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            savedScaleX +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            savedScaleY
                }
                this.scaleX =
                    (((savedScaleX - 1.0f) *
                            (animation.animatedValue as Float)) +
                            1.0f)
                this.scaleY =
                    (((savedScaleY - 1.0f) *
                            (animation.animatedValue as Float)) + 1.0f)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        this.savedScaleX +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        animation.animatedValue as Float
            }
        }
        // Cancels a running scale-up so it cannot overwrite the shrink.
        this.scaleUpAnimator?.takeIf { it.isRunning }?.cancel()

        this.scaleDownAnimator?.apply {
            if (this.isRunning) {
                this.cancel()
            }
            start()
        }
    }

    @SuppressLint("")
    fun setAnswer(answer: String, isCorrect: Boolean) {
        // Stores the text and correctness only; the visual state changes only when reset or
        // showResult is called.
        answerText?.let { it.text = answer }
        correct = isCorrect
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                answer + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isCorrect
    }

    /**
     * Restores the default look but leaves the correct flag, the bar's progress values and any
     * animators as they are, so the hidden bar keeps its old values.
     */
    fun reset() {
        rootView?.let { it.background = defaultBackground }
        correctIcon?.let { it.visibility = View.GONE }
        wrongIcon?.let { it.visibility = View.GONE }
        answerText?.let {
            it.setTextColor(defaultTextColor)
        }
        percentText?.let { it.visibility = View.GONE }
        progressBar?.let { it.visibility = View.GONE }

    }

    fun getAnswerText(): String {
        // Returns an empty string before inflation or when the view has no text.
        return answerText?.text?.let { it.toString() } ?: ""
    }

    @SuppressLint("")
    fun showResult(selected: Boolean) {
        if (selected) {
            if (correct) {
                rootView?.let { it.background = correctBackground }
                correctIcon?.let { it.visibility = View.VISIBLE }
                wrongIcon?.let { it.visibility = View.GONE }
                answerText?.let { it.setTextColor(correctTextColor) }
                percentText?.run {
                    // Double.toString yields one decimal here; for example 850 / 10.0 gives
                    // "85.0%".
                    text = (computeDelayA() / 10.0).toString() + "%"
                    setTextColor(correctPercentColor)
                    visibility = View.VISIBLE
                }
                progressBar?.run {
                    progressDrawable = correctProgressDrawable
                    // Both tracks are zeroed before the animation, so the bar grows from empty.
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    animateProgress(computeDelayA(), false)
                }

            } else {
                this.rootView?.let { it.background = wrongBackground }
                this.correctIcon?.let { it.visibility = View.GONE }
                this.wrongIcon?.let { it.visibility = View.VISIBLE }
                this.answerText?.let { it.setTextColor(defaultTextColor) }
                this.percentText?.run {
                    text = (computeDelayB() / 10.0).toString() + "%"
                    setTextColor(wrongPercentColor)
                    visibility = View.VISIBLE
                }

                this.progressBar?.run {
                    progressDrawable = wrongProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    // The bar fills to at least 150 while the label shows the exact share; with
                    // 130 the label reads 13.0% but the bar reaches 150 of 1000.
                    animateProgress(
                        computeDelayB().coerceAtLeast(150), false
                    )
                }
            }
        } else {
            // Percentage for an option the user did not pick: the shared value if this option is
            // correct, otherwise its complement.
            val percent = if (correct) {
                computeDelayA()
            } else {
                computeDelayB()
            }
            this.percentText?.run {
                text = (percent / 10.0).toString() + "%"
                setTextColor(unselectedTextColor)
                visibility = View.VISIBLE
            }

            this.progressBar?.run {
                // Only the primary track is cleared; the secondary track is animated toward the
                // percentage on top of the wrong-answer drawable.
                progress = 0
                progressDrawable = wrongProgressDrawable
                animateProgress(
                    if (correct) computeDelayA() else computeDelayB(), true
                )
                visibility = View.VISIBLE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // With attachToRoot set to true, the layout's children are added to this FrameLayout and
        // the returned view is this layout itself.
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.gz_answer_selection_view, this, true)
        rootView = inflate.findViewById(R.id.answer_root_view)
        progressBar = inflate.findViewById(R.id.progress_bar)
        // A max of 1000 lets progress values be given directly in tenths of a percent.
        progressBar?.max = 1000
        answerText = inflate.findViewById(R.id.answer_text_tv)
        correctIcon = inflate.findViewById(R.id.answer_result_correct_iv)
        wrongIcon = inflate.findViewById(R.id.answer_result_wrong_iv)
        percentText = inflate.findViewById(R.id.select_percent_tv)
        // Puts the freshly inflated children into the default look before any answer is shown.
        reset()
    }
}

/*
 * Shows an HTML-formatted title and description above a progress bar that fills from 0 to 1000
 * with a decelerating curve. bind() sets the texts and builds the animator on the first call or
 * when a new positive duration arrives. Attaching to a window restarts the animation from zero,
 * and detaching cancels it.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean
import kotlin.jvm.JvmOverloads

class AnswerAView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Default fill time. bind() replaces it only with a positive value that differs, so a duration
     * of 0 or less keeps the current one.
     */
    private var progressDurationMillis: Long = 5_000

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)
        // Progress is counted in thousandths so the bar moves in fine steps. The animator uses
        // this max as its end value.
        progressBar?.max = 1000
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
    }

    fun bind(config: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(config.title ?: "")
        descView?.text = Html.fromHtml(config.desc ?: "")
        val newDuration = config.progressTimeMillis
        val changed = newDuration > 0 && progressDurationMillis != newDuration
        if (changed){
            progressDurationMillis = newDuration
        }
        // The animator is rebuilt only on the first bind or after a duration change. Binding twice
        // with 5000 therefore leaves the running animation alone instead of restarting it.
        if (progressAnimator == null || changed){
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000)
                    .setDuration(progressDurationMillis)
                    .apply {
                addUpdateListener { anim ->
                    progressBar?.progress = anim.animatedValue as Int
                }
            }
            progressAnimator?.interpolator = DecelerateInterpolator()
            // When the view is not yet attached, onAttachedToWindow starts the animation later.
            if (isAttachedToWindow) restartAnimator()
        }
    }

    /**
     * Cancelling first makes every call begin again from 0.
     */
    private fun restartAnimator() {
        progressAnimator?.cancel()
        progressAnimator?.start()
    }
}

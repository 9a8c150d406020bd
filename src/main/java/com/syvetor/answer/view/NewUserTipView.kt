/*
 * Inflates the new-user tip layout into this frame. TipListener declares callbacks for when the
 * tip is shown, clicked or dismissed, and the shown and dismiss callbacks receive the view itself.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {
    interface TipListener {
        fun onTipShown(selfView: View)
        fun onTipClicked()
        fun onDismiss(selfView: View)
    }


    /**
     * With attachToRoot set to true, inflate returns the root, so this holds this FrameLayout
     * rather than the layout's top view.
     */
    private val contentView: View

    companion object {
        /**
         * Exposed to Java as a static field, not through a getter.
         */
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}

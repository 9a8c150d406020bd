/*
 * Forwards every ad event to the card's PageListener, which may be null. On load failure, show
 * failure or close it first hides the CPOnSPage2 card. On load it shows the ad through the
 * listener's adLoader, so with a null listener a loaded ad is never shown.
 */
package unnamed

import com.syvetor.answer.a.style.CPOnSPage2

/** Hears the in-page ad card's ad: shows the loaded ad in the card, takes the card off the page when the ad closes, and passes every event on. */
class PageAdListener(private val listener: CPOnSPage2.PageListener?, private val page: CPOnSPage2) : AdEventListener() {
    override fun onLoaded() {
        listener?.onLoaded()
        listener?.adLoader?.show()
    }

    override fun onLoadFailed(msg: String?) {
        // The card is hidden before the listener is called, so the listener already sees it off
        // the page.
        page.hide()
        listener?.onLoadFailed(msg)
    }

    override fun onCached() {
        listener?.onCached()
    }

    override fun onShown() {
        listener?.onShown()
    }

    override fun onShowFailed(errorInfo: ErrorInfo?) {
        page.hide()
        listener?.onShowFailed(errorInfo)
    }

    override fun onClicked() {
        listener?.onClicked()
    }

    override fun onClosed() {
        page.hide()
        listener?.onClosed()
    }

    override fun onVideoFinished() {
        listener?.onVideoFinished()
    }

    override fun onSkipped() {
        listener?.onSkipped()
    }

    override fun onRewarded() {
        listener?.onRewarded()
    }

    override fun onCountdownFinished() {
        listener?.onCountdownFinished()
    }
}

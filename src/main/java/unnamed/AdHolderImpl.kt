/*
 * Wraps one AdManager2 for a single AdRequest. It turns this holder's lifecycle calls into manager
 * calls, and turns the manager's callbacks into calls on the request's AdEventListener. The
 * constructor builds three things: a TokenHolder from the request's adId, an AdViewState from the
 * request's container, factory and skip setting, and an AdCallbackProxy that points back at this
 * holder. prepareAd and loadAd hand their work to DependencyGate under the adId key, and the proxy
 * removes that same key when a load succeeds or fails. DependencyGate's enabled state is switched
 * from this holder's ad info: the proxy sets it on onAdPreloaded and clears it on dismiss and
 * close, and pause, destroy and show also clear it.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.yao.guang.adcore.global.AdSourceType

class AdHolderImpl constructor(adRequest: AdRequest) : AdHolder(adRequest) {
    /**
     * Assigned only in init and never replaced; every load, show, lifecycle and info call goes
     * through this one manager.
     */
    private val adManager: AdManager2

    /**
     * Relays each AdEventListener3 event from the manager to adRequest.listener, often under a
     * different method name. The listener is read fresh on every event, so one set after
     * construction still gets later events, and a null listener turns each relay into a no-op. The
     * holder is kept only to switch the reward flag.
     */
    class AdCallbackProxy(
        private val adRequest: AdRequest,
        private val holder: AdHolderImpl
    ) : AdEventListener3 {
        override fun onAdReady() {
            val adListener: AdEventListener? = adRequest.listener
            if (adListener != null) {
                adListener.onShown()
            }
        }

        /**
         * Only clears the reward flag; the request listener is not told about a dismissal.
         */
        override fun onAdDismissed() {
            clearRewardFlagFor(holder)
        }

        /**
         * Sets the reward flag before calling onRewarded, so the listener runs with DependencyGate
         * already enabled. This happens only when getAdInfo reports REWARD_VIDEO.
         */
        override fun onAdPreloaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringBuilder()
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            logText.append(adRequest.adId)
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setRewardFlagFor(holder)
            val adListener: AdEventListener? = adRequest.listener
            if (adListener != null) {
                adListener.onRewarded()
            }
        }

        override fun onAdError() {
            val adListener: AdEventListener? = adRequest.listener
            adListener?.onCountdownFinished()
        }

        /**
         * The error detail is dropped; the listener gets onCached with no arguments.
         */
        override fun onAdErrorDetail(error: PairHolder?) {
            val adListener: AdEventListener? = adRequest.listener
            if (adListener != null) {
                adListener.onCached()
            }
        }

        /**
         * Reports the event to the listener as a failure, copying the PairHolder's name into
         * ErrorInfo.message and its value into ErrorInfo.code.
         */
        override fun onAdEvent(info: PairHolder?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(adRequest.adId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(
                    if (info == null) ""
                    else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info
                )
                .toString()
            val adListener: AdEventListener? = adRequest.listener
            if (adListener != null) {
                val adError = ErrorInfo()
                adError.message = info?.name
                adError.code = info?.value!!
                adListener.onShowFailed(adError)
            }
        }

        override fun onAdRewarded() {
            val adListener: AdEventListener? = adRequest.listener
            adListener?.onVideoFinished()
        }

        override fun onAdClicked() {
            val adListener: AdEventListener? = adRequest.listener
            adListener?.onClicked()
        }

        /**
         * Clears the reward flag before onClosed, so the listener already sees it off.
         */
        override fun onAdClosed() {
            clearRewardFlagFor(holder)
            val adListener: AdEventListener? = adRequest.listener
            adListener?.onClosed()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringBuilder()
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            logText.append(adRequest.adId)
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // A failed load removes the adId key from DependencyGate, just as onAdLoaded does on
            // success. This is the key that prepareAd and loadAd pass to runWhenUnblockedAsync.
            DependencyGate.getInstance().removeBlockingKeyAsync(adRequest.adId)
            val adListener: AdEventListener? = adRequest.listener
            if (adListener != null) {
                adListener.onLoadFailed(msg)
            }
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringBuilder()
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            logText.append(adRequest.adId)
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            DependencyGate.getInstance().removeBlockingKeyAsync(adRequest.adId)
            val adListener: AdEventListener? = adRequest.listener
            if (adListener != null) {
                adListener.onLoaded()
            }
        }

        override fun onSkippedVideo() {
            val adListener: AdEventListener? = adRequest.listener
            if (adListener != null) {
                adListener.onSkipped()
            }
        }

        /**
         * Data changes are ignored; nothing is forwarded.
         */
        override fun onAdDataChanged(info: PairHolder?) {
        }
    }

    /**
     * Builds the manager's inputs from the request; a null container or factory just leaves that
     * part of the view state unset.
     */
    init {
        val tokenHolder = TokenHolder(adRequest.adId)
        val viewState = AdViewState()
        val container: ViewGroup? = adRequest.container
        if (container != null) {
            viewState.setContainer(container)
        }
        val factory: AdViewFactory? = adRequest.factory
        if (factory != null) {
            // Each render request creates a new AdViewRenderer over the given context and
            // container with the request's factory, and renders it at once. The first and last
            // lambda arguments are unused.
            viewState.setAdListener { _, context, adViewContainer, _ ->
                val adviewWithAdviewListenter = AdViewRenderer(context, adViewContainer, factory)
                adviewWithAdviewListenter.render()
            }
        }
        // Any Throwable from setSkipped is swallowed, so the manager is still created with
        // whatever skip state the view state already had.
        try {
            viewState.setSkipped(adRequest.isSkipped)
        } catch (error: Throwable) {
            // Ignore
        }
        // The proxy gets this holder so its reward-flag calls read this same manager's ad info.
        adManager = AdManager2(
            adRequest.context,
            tokenHolder,
            viewState,
            AdCallbackProxy(adRequest, this)
        )
    }

    /**
     * 给激励视频设置标签
     */
    private fun setRewardVideoFlag() {
        // The type comes from getAdInfo, which maps the manager's AdSourceType to
        // AInfoAdSourceType. Only REWARD_VIDEO enables the gate; any other type, or a missing one,
        // leaves it unchanged.
        val adInfoBean = getAdInfo()
        val sourceType: AInfoAdSourceType? = adInfoBean.adSourceType
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            DependencyGate.getInstance().setEnabled(true)
        }
    }

    /**
     * 清除激励视频标签
     */
    private fun clearRewardVideoFlag() {
        // Uses the same check as setRewardVideoFlag, so clearing is also a no-op for ads that are
        // not reward videos.
        val adInfoBean = getAdInfo()
        val sourceType: AInfoAdSourceType? = adInfoBean.adSourceType
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            DependencyGate.getInstance().setEnabled(false)
        }
    }

    /**
     * 释放资源
     */
    override fun release() {
        adManager.recycle()
    }

    /**
     * Builds a fresh AdInfo3 on every call. Each section is filled only when the manager has a
     * loader or ad info. For example, with neither present, the new object is returned with all
     * fields at their defaults.
     */
    override fun getAdInfo(): AdInfo3 {
        val adResult = AdInfo3()

        val adLoader = adManager.adLoader
        if (adLoader != null) {
            val adId: BaseLoader? = adLoader.getAdSource()
            adResult.adId = (adId?.fetchValue())

            val platform = adLoader.getSourceName()
            adResult.platform = platform

            val ecpm = adLoader.getEcpm()
            adResult.ecpm = ecpm

            val priority = adLoader.getPriority()
            adResult.priority = priority
        }

        val adInfoBean = adManager.adInfo
        if (adInfoBean != null) {
            adResult.adMessage = adInfoBean.adMessage
            val sourceType: AdSourceType? = adInfoBean.adSourceType
            if (sourceType != null) {
                // This when is used as an expression with no else branch, so it must name every
                // AdSourceType constant; adding a constant there breaks compilation until it is
                // mapped here.
                val adType: AInfoAdSourceType = when (sourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                adResult.adSourceType = adType
            }
        }

        return adResult
    }

    override fun displayAd() {
        adManager.showAd()
    }

    override fun loadAdNow() {
        adManager.loadAd()
    }

    override fun prepareAd() {
        // The checks run inside the runnable given to DependencyGate for this adId, so they happen
        // when the gate runs it, not during this call. If the ad service reports the id as
        // blocked, onLoadFailed is posted through BackgroundExecutor3 and nothing loads. The same
        // happens when isAdAllowed returns true. The manager loads only when both checks are
        // false.
        DependencyGate.getInstance().runWhenUnblockedAsync(adRequest.adId, Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringBuilder()
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            logText.append(adRequest.adId)
            if (ComponentManager.instance.getAdService().isAdBlocked(adRequest.adId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedLog = StringBuilder()
                blockedLog.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                blockedLog.append(adRequest.adId)
                BackgroundExecutor3.post {
                    val adEventListener: AdEventListener? = adRequest.listener
                    adEventListener?.onLoadFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // Leaves only the runnable, skipping the later check and the load.
                return@Runnable
            }
            if (AdLimitManager.getInstance().isAdAllowed(adRequest.adId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedLog = StringBuilder()
                blockedLog.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                blockedLog.append(adRequest.adId)
                BackgroundExecutor3.post {
                    val adEventListener: AdEventListener? = adRequest.listener
                    adEventListener?.onLoadFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@Runnable
            }
            adManager.loadAd()
        })
    }

    /**
     * The activity may be null and is passed to preloadAd without a check.
     */
    override fun onPause(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringBuilder()
        logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logText.append(adRequest.adId)
        logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        clearRewardVideoFlag()
        adManager.preloadAd(activity)
    }

    override fun onResume() {
        adManager.pauseAd()
    }

    /**
     * Returns false while the manager has no loader, for example before any load.
     */
    override fun isReady(): Boolean {
        val loader = adManager.adLoader
        return loader?.isReady() ?: false
    }

    override fun loadAd() {
        // Runs the same gating as prepareAd, but when both checks pass it calls
        // adManager.release() instead of loadAd().
        DependencyGate.getInstance().runWhenUnblockedAsync(adRequest.adId, Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringBuilder()
            logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            logText.append(adRequest.adId)
            if (ComponentManager.instance.getAdService().isAdBlocked(adRequest.adId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedLog = StringBuilder()
                blockedLog.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                blockedLog.append(adRequest.adId)
                BackgroundExecutor3.post {
                    val lis: AdEventListener? = adRequest.listener
                    lis?.onLoadFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@Runnable
            }
            if (AdLimitManager.getInstance().isAdAllowed(adRequest.adId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedLog = StringBuilder()
                blockedLog.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                blockedLog.append(adRequest.adId)
                BackgroundExecutor3.post {
                    val lis: AdEventListener? = adRequest.listener
                    lis?.onLoadFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@Runnable
            }
            adManager.release()
        })
    }

    /**
     * Clearing first means the flag check reads the manager's ad info before adManager.destroy()
     * runs.
     */
    override fun destroyAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringBuilder()
        logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logText.append(adRequest.adId)
        logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        clearRewardVideoFlag()
        adManager.destroy()
    }

    /**
     * The parameter adRequest shadows the property. The container, factory and skip setting come
     * from the argument, and only the log text uses this.adRequest.
     */
    override fun showAdWithContainer(activity: Activity?, adRequest: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText = StringBuilder()
        logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logText.append(this.adRequest.adId)
        logText.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        clearRewardVideoFlag()
        // A new AdViewState is built for each show, so the one given to the manager in init is not
        // reused here.
        val viewState = AdViewState()
        val container: ViewGroup? = adRequest.container
        if (container != null) {
            viewState.setContainer(container)
        }
        val factory: AdViewFactory? = adRequest.factory
        if (factory != null) {
            viewState.setAdListener { _, context, adViewContainer, _ ->
                val adviewWithAdviewListenter = AdViewRenderer(context, adViewContainer, factory)
                adviewWithAdviewListenter.render()
            }
        }
        try {
            viewState.setSkipped(adRequest.isSkipped)
        } catch (error: Throwable) {
            // Ignore
        }

        // The activity may be null and is passed on together with the new view state.
        adManager.showInActivity(activity, viewState)
    }

    /**
     * Lets the nested proxy reach a given holder's private reward-flag methods.
     */
    companion object {
        fun clearRewardFlagFor(holder: AdHolderImpl) {
            holder.clearRewardVideoFlag()
        }

        fun setRewardFlagFor(holder: AdHolderImpl) {
            holder.setRewardVideoFlag()
        }
    }
}

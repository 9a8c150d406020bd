/*
 * Requests one or two ads into the same container, merges their outcomes into a single load result
 * for an AdLoadListener, and later displays the ready ad with the higher eCPM. loadAd builds the
 * internal AdEventListener that every per-ad callback reports to, and it reads the shared flags
 * (primaryReady, secondaryRequested, primaryFailed, secondaryFailed) to choose between forwarding
 * onAdLoaded and onSecondaryNeeded. startLoading posts two main-thread timers: a first window
 * after which a ready secondary ad may count as loaded, and a load timeout after which no load
 * result is forwarded. The finished and loadTimeoutHit flags are checked under lock, so a
 * forwarded load and a reported timeout exclude each other.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads a primary and an optional secondary ad and shows the ready one with the higher price.
 */
public class AdLoadController2 {
	public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Internal bridge built by loadAd and passed to both per-ad callback adapters; the
	 * first-window timer also calls it directly.
	 */
	private AdEventListener adListener;
	//是否请求第二条广告
	private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
	/**
	 * The secondary ad holder; it stays null unless a non-empty secondary slot id was given.
	 */
	private AdHolder secondAd;
	private AdHolder currentAd;
	private AdHolder primaryAd;
	/**
	 * -1 means the timeout has not been read yet; see getCachedTimeoutSeconds.
	 */
	private int cachedTimeoutSeconds = -1;
	/**
	 * Stays -1 until the first window or the load timeout fires. Before then, secondary onAdReady
	 * computes -1000 ms, which is below a non-negative window, so a ready secondary ad waits for
	 * the window.
	 */
	private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
	/**
	 * Set once loadListener.onAdLoaded has been forwarded; after that, a load timeout is no longer
	 * reported.
	 */
	private final AtomicBoolean finished = new AtomicBoolean(false);
	private final Object lock = new Object();
	private final AtomicBoolean primaryReady = new AtomicBoolean(false);
	/**
	 * Set when the secondary ad reports ready, not when it is requested; show treats it as
	 * "secondary is displayable".
	 */
	private final AtomicBoolean secondaryRequested = new AtomicBoolean(false);
	private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
	private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
	/**
	 * Once set, any later ready event is swallowed by the internal onAdLoaded.
	 */
	private final AtomicBoolean loadTimeoutHit = new AtomicBoolean(false);
	/**
	 * Holds only the first-window and load-timeout runnables, so cancelTimeout can clear them
	 * without touching the display timer on uiHandler.
	 */
	private Handler timeoutHandler = new Handler(Looper.getMainLooper());
	/**
	 * Holds only the delayed hide posted by show; the primary ad's callbacks clear it, and the
	 * secondary ad's callbacks do not.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	/**
	 * Runs 10 ms before the window ends, records the window in whole seconds and, if the secondary
	 * ad is already ready, reports a load. Example: a 3000 ms window stores 3, so a later
	 * secondary ready event sees 3000 >= 3000 and reports at once.
	 */
	private void onFirstWindowElapsed(int timeoutMillis) {
		String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		elapsedSeconds.set(timeoutMillis / 1000);
		if (secondaryRequested.get()) {
			adListener.onAdLoaded();
		}
	}

	/**
	 * Creates the primary ad and starts its load right away through showAd; its callbacks set
	 * primaryReady or primaryFailed before notifying the bridge, so the bridge reads current
	 * flags.
	 */
	private void loadPrimaryAd(Context context, String primarySlotId, ViewGroup container, @NonNull AdEventListener adEventListener) {
		final AdRequest primaryAdRequest = new AdRequest();
		primaryAdRequest.setContext(context);
		primaryAdRequest.setAdId(primarySlotId);
		primaryAdRequest.setContainer(container);
		primaryAd = ComponentManager.Companion.getInstance().getAdService().createAd(primaryAdRequest, new AdCallbackAdapter() {

			// An ad counts as eligible only when its holder and info exist and the ad service does
			// not report its id as blocked.
			private boolean isAdEligible() {
				return primaryAd != null
						&& primaryAd.getAdInfo() != null && !ComponentManager.Companion.getInstance()
						.getAdService().isAdBlocked(primaryAd.getAdInfo().getAdId());
			}
			
			@Override
			public void onAdShown() {
				uiHandler.removeCallbacksAndMessages(null);
				adEventListener.onAdVisibilityChanged(isAdEligible());
			}
			
			@Override
			public void onAdDismiss() {
				uiHandler.removeCallbacksAndMessages(null);
				adEventListener.onAdSkipped(isAdEligible());
			}

			@Override
			public void onAdError(ErrorInfo adErrorInfo) {
				super.onAdError(adErrorInfo);
				uiHandler.removeCallbacksAndMessages(null);
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String errorText = StringDecoder.decode(new byte[]{}, new byte[]{}) + adErrorInfo.getMessage()
						+ StringDecoder.decode(new byte[]{}, new byte[]{});
				adEventListener.onAdDismissed();
			}

			@Override
			public void onAdClick() {
				adEventListener.onAdClicked();
			}
			
			@Override
			public void onAdComplete() {
				uiHandler.removeCallbacksAndMessages(null);
				adEventListener.onAdCompleted(isAdEligible());
			}
			
			@Override
			public void onAdLoadFailed(String errorMessage) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String errorText = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
				uiHandler.removeCallbacksAndMessages(null);
				primaryFailed.set(true);
				adEventListener.onAdFailed(errorMessage);
			}
			
			@Override
			public void onAdReady() {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				// The flag must be set before the bridge call, because show and the bridge's
				// failure branch read it.
				primaryReady.set(true);
				adEventListener.onAdLoaded();
			}
			
			@Override
			public void onAdStart() {
				super.onAdStart();
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				adEventListener.onAdTapped();
			}
			
		});
		String requestText = StringDecoder.decode(new byte[]{}, new byte[]{}) + primarySlotId
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		showAd(primaryAd);
	}

	/**
	 * Mirrors loadPrimaryAd for the secondary slot, but a ready secondary ad is reported only once
	 * the first window has passed.
	 */
	private void loadSecondaryAd(Context context, String secondarySlotId, ViewGroup container, AdEventListener adEventListener) {
		final AdRequest secondaryAdRequest = new AdRequest();
		secondaryAdRequest.setContext(context);
		secondaryAdRequest.setAdId(secondarySlotId);
		secondaryAdRequest.setContainer(container);
		secondAd = ComponentManager.Companion.getInstance().getAdService().createAd(secondaryAdRequest, new AdCallbackAdapter() {

			private boolean isAdEligible() {
				return secondAd != null
						&& secondAd.getAdInfo() != null && !ComponentManager.Companion.getInstance()
						.getAdService().isAdBlocked(secondAd.getAdInfo().getAdId());
			}
			
			@Override
			public void onAdShown() {
				adEventListener.onAdVisibilityChanged(isAdEligible());
			}
			
			@Override
			public void onAdDismiss() {
				adEventListener.onAdSkipped(isAdEligible());
			}
			
			@Override
			public void onAdClick() {
				adEventListener.onAdClicked();
			}
			
			@Override
			public void onAdComplete() {
				adEventListener.onAdCompleted(isAdEligible());
			}
			
			@Override
			public void onAdLoadFailed(String errorMessage) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String errorText = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
				secondaryFailed.set(true);
				adEventListener.onAdFailed(errorMessage);
			}
			
			@Override
			public void onAdReady() {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				secondaryRequested.set(true);
				int timeoutMillis = elapsedSeconds.get() * 1000;
				// Compares the elapsed window with the current window length; if the window has
				// not passed yet, onFirstWindowElapsed reports the load later.
				if (timeoutMillis >= computeTimeoutMillis()) {
					adEventListener.onAdLoaded();
				}
			}

			@Override
			public void onAdStart() {
				super.onAdStart();
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				adEventListener.onAdTapped();
			}
			
		});
		String requestText = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ secondarySlotId;
		showAd(secondAd);
	}

	private void showAd(AdHolder adHolder) {
		adHolder.prepareAd();	
		adHolder.show();
	}

	/**
	 * The first window is the smaller of the cached timeout and the configured delay. Example: 3 s
	 * and 5000 ms give 3000; 6 s and 5000 ms give 5000.
	 */
	private int computeTimeoutMillis() {
		int timeoutMillis = getCachedTimeoutSeconds() * 1000;
		int delayMillis = ConfigStore.getInstance().getDelayMillis();
		return timeoutMillis >= delayMillis ? delayMillis : timeoutMillis;
	}

	/**
	 * Hard load timeout. Under lock, it only reports a timeout when no load was forwarded first,
	 * and it sets loadTimeoutHit so that later ready events are ignored.
	 */
	private void onLoadTimeout(int delayMillis) {
		elapsedSeconds.set(delayMillis / 1000);
		String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		synchronized (lock) {
			if (!finished.get()) {
				loadTimeoutHit.set(true);
				StringDecoder.decode(new byte[]{}, new byte[]{});
				if (loadListener != null) {
					loadListener.onTimeout();
				}
			}
		}
	}

	/**
	 * Hides whichever ad show picked, once the configured display delay passes.
	 */
	private void onDisplayDelayElapsed(int delayMillis) {
		String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		if (currentAd != null) {
			currentAd.hide();
		}
	}

	/**
	 * Arms both timers; the leading cancel keeps a repeated call from leaving duplicate timers.
	 * The first window is skipped when it is 0 or less, but the load timeout is always posted.
	 */
	public void startLoading() {
		cancelTimeout();
		StringDecoder.decode(new byte[]{}, new byte[]{});
		int delayMillis = ConfigStore.getInstance().getDelayMillis();
		int timeoutMillis = computeTimeoutMillis();
		if (timeoutMillis > 0) {
			timeoutHandler.postDelayed(() -> onFirstWindowElapsed(timeoutMillis), timeoutMillis - 10);
		}
		timeoutHandler.postDelayed(() -> onLoadTimeout(delayMillis), delayMillis);
	}

	/**
	 * Hides and drops both ad holders; currentAd and the flags are left as they are.
	 */
	public void destroy() {
		if(primaryAd != null) {
			primaryAd.hide();
			primaryAd = null;
		}
		if(secondAd != null) {
			secondAd.hide();
			secondAd = null;
		}
	}

	/**
	 * Outward events of the whole load. onSecondaryNeeded fires when every requested ad failed,
	 * and onResult carries the eligibility on shown, skip or complete.
	 */
	public interface AdLoadListener {
		
		void onSecondaryNeeded();
		
		void onAdLoaded();

		void onResult(boolean result);
		
		void onAdTapped();

		void onAdClosed();

		void onTimeout();
		
	}

	/**
	 * Per-ad events funnelled into the controller; the eligible flag comes from each adapter's
	 * isAdEligible.
	 */
	public interface AdEventListener {
		
		void onAdVisibilityChanged(boolean eligible);
		
		void onAdDismissed();
		
		void onAdTapped();

		void onAdSkipped(boolean eligible);
		
		void onAdCompleted(boolean eligible);
		
		void onAdClicked();
		
		void onAdFailed(String reason);
		
		void onAdLoaded();
	}

	/**
	 * @param context 上下文
	 * @param primarySlotId 第一条广告id
	 * @param secondarySlotId 第二条广告
	 */
	public void loadAd( @NonNull Context context, @NonNull String primarySlotId, @Nullable String secondarySlotId, @NonNull ViewGroup container) {
		adListener = new AdEventListener() {
			public boolean clicked = false;
			
			@Override
			public void onAdVisibilityChanged(boolean eligible) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				if (loadListener != null) {
					loadListener.onResult(eligible);
				}
			}

			@Override
			public void onAdDismissed() {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				if (loadListener != null) {
					loadListener.onAdClosed();
				}
			}
			
			@Override
			public void onAdTapped() {
				if (loadListener != null) {
					loadListener.onAdTapped();
				}
			}
			
			@Override
			public void onAdSkipped(boolean eligible) {
				onAdVisibilityChanged(eligible);
			}
			
			@Override
			public void onAdCompleted(boolean eligible) {
				onAdVisibilityChanged(eligible);
			}
			
			@Override
			public void onAdClicked() {
				clicked = true;
			}
			
			// With two slots, a failure reports onSecondaryNeeded only when both have failed; if
			// the other ad is already ready, the load is forwarded at once, without waiting for
			// the first window. With one slot, the primary failure ends the load.
			@Override
			public void onAdFailed(String errorMessage) {
				if (hasSecondary.get()) {
					if (primaryFailed.get() && secondaryFailed.get()) {
						StringDecoder.decode(new byte[]{}, new byte[]{});
						String errorText = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
						cancelTimeout();
						if (loadListener != null) {
							loadListener.onSecondaryNeeded();
						}
					} else if (primaryReady.get() || secondaryRequested.get()) {
						cancelTimeout();
						onAdLoaded();
					}
				} else {
					if (primaryFailed.get()) {
						StringDecoder.decode(new byte[]{}, new byte[]{});
						String errorText = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
						cancelTimeout();
						if (loadListener != null) {
							loadListener.onSecondaryNeeded();
						}
					}
				}
			}
			
			@Override
			public void onAdLoaded() {
				// The lock pairs this check with onLoadTimeout, so exactly one of the load result
				// and the timeout reaches loadListener. The finished flag keeps a second ready ad
				// from reporting again.
				synchronized (lock) {
					if (!loadTimeoutHit.get()) {
						cancelTimeout();
						if (loadListener != null && !finished.get()) {
							StringDecoder.decode(new byte[]{}, new byte[]{});
							StringDecoder.decode(new byte[]{}, new byte[]{});
							loadListener.onAdLoaded();
							finished.set(true);
						}
					}
				}
			}
		};

		//若secondarySlotId为空则认为只请求一条
		if (!TextUtils.isEmpty(secondarySlotId)) {
			hasSecondary.set(true);
		}
		loadPrimaryAd(context, primarySlotId, container, adListener);
		if(hasSecondary.get()) {
			loadSecondaryAd(context, secondarySlotId, container, adListener);
		}
	}
	
	/**
	 * Clears both load timers. show's display timer lives on uiHandler and is unaffected.
	 */
	public void cancelTimeout() {
		timeoutHandler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Prefers the primary ad and switches to the secondary one only if the primary is not ready or
	 * the secondary eCPM is strictly higher. Example: 1.5 vs 2.0 picks the secondary ad; on a tie
	 * the primary ad is kept.
	 */
	public void show(Activity activity) {
		currentAd = null;
		if (primaryReady.get()) {
			currentAd = primaryAd;
		}
		if (secondaryRequested.get()) {
			if (currentAd == null) {
				currentAd = secondAd;
				String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis()
						+ StringDecoder.decode(new byte[]{}, new byte[]{});
			} else {
				double primaryPrice = currentAd.getAdInfo().getEcpm();
				double secondaryPrice = secondAd.getAdInfo().getEcpm();
				String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice
						+ StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
				if (secondaryPrice > primaryPrice) {
					currentAd = secondAd;
					StringDecoder.decode(new byte[]{}, new byte[]{});
				}
			}
		}
		
		if (currentAd != null) {
			currentAd.display(activity);
			String label = currentAd.getAdInfo()!=null?currentAd.getAdInfo().getPlatform() : "";
			String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + label;
			// A value of -1 means no auto-hide; any other value is in seconds, so a value of 5
			// hides the ad after 5000 ms.
			int finalPriceDelay = ConfigStore.getInstance().getCachedValue();
			if(finalPriceDelay != -1){
				uiHandler.removeCallbacksAndMessages(null);
				uiHandler.postDelayed(() -> onDisplayDelayElapsed(finalPriceDelay), finalPriceDelay * 1000L);
			}else{
				StringDecoder.decode(new byte[]{}, new byte[]{});
			}
		} else {
			// With nothing to display, any pending hide from an earlier show is dropped.
			uiHandler.removeCallbacksAndMessages(null);
			StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}

	/**
	 * Loaded lazily on first use. If the config itself returns -1, it is queried again on every
	 * call.
	 */
	public int getCachedTimeoutSeconds() {
		if (cachedTimeoutSeconds == -1) {
			cachedTimeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
		}
		return cachedTimeoutSeconds;
	}
	/**
	 * May be null; every forwarding path checks it, so events that arrive before setLoadListener
	 * are dropped.
	 */
	private AdLoadListener loadListener;

	public void setLoadListener(AdLoadListener listener) {
		this.loadListener = listener;
	}

	public AdHolder getCurrentAd() {
		return currentAd;
	}

	/**
	 * JSON-mapped config; fastjson fills these fields by the annotated names.
	 */
	public static class AdConfig  {
		@JSONField(name = "userGroup")
		public String userGroup;

		@JSONField(name = "timeout")
		public int timeoutSeconds;

		/**
		 * Splits the userGroup string on a fixed separator, and returns null when the field is
		 * absent.
		 */
		public String[] getUserGroups() {
			if (userGroup != null) {
				return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
	}
}

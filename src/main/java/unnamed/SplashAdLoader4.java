/*
 * Loads a Baidu splash ad through the SDK's SplashAd, passes its lifecycle events on to the shared
 * AdCallback, and shows it in the view state's container. loadAd builds the request, creates the
 * SplashAd with an anonymous SplashInteractionListener, sets the app sid and starts loading. The
 * show, bidding, reflection and destroy methods all act on that same splashAd field, so loadAd
 * must run before them. The listener reaches the loader's inherited fields and methods through the
 * static helpers below, and each method times its own body, printing the elapsed milliseconds only
 * when they exceed a fixed large constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdLoader4 extends BaseAdLoader {


	/**
	 * Assigned only in loadAd and null until then, which is why notifyBidLose and destroy test it
	 * before use.
	 */
	private SplashAd splashAd;

	/**
	 * Hands every argument to BaseAdLoader unchanged; no SDK object exists until loadAd runs.
	 */
	public SplashAdLoader4(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem positionConfig, AdCallback adCallback, AdViewState adViewState, String appSid) {
		super(context, loader, positionConfig, adCallback, adViewState, appSid);
	}

	@Override
	public void loadAd() {
		// Start time for the elapsed-time check at the end of the method; every method below
		// repeats this pattern.
		long currentTimeMillis = System.currentTimeMillis();
		// Width and height come from Configuration in dp, not pixels, so a phone reporting 393 by
		// 851 dp requests those values. Three extra key/value pairs built from decoded strings are
		// then added before build().
		RequestParameters.Builder builder = buildRequestParameters()
				.setHeight(context.getResources().getConfiguration().screenHeightDp)
				.setWidth(context.getResources().getConfiguration().screenWidthDp)
				.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
				.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
				.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		(splashAd = new SplashAd(context.getApplicationContext(), adUnitId, builder.build(), new SplashInteractionListener() {
			// Runs once the SDK has cached the ad material, and this, not onADLoaded, is where the
			// load is reported. When isCompleted() is true, the ECPM level string is parsed and
			// sent through sendEcpm before onAdLoaded fires, so the price is recorded first.
			@Override
			public void onAdCacheSuccess() {
				long currentTimeMillis = System.currentTimeMillis();
				Logger.info(getAdTag(SplashAdLoader4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (isCompleted()) {
					// The double from parsePrice is boxed to Double when it is passed to
					// reportEcpm.
					double price = parsePrice(getSplashAd(SplashAdLoader4.this).getECPMLevel());
					reportEcpm(SplashAdLoader4.this, price);
				}
				// getLoadListener and getLoadCallback both return adCallback, so the null test
				// guards the very object that is called.
				if (getLoadListener(SplashAdLoader4.this) != null) {
					getLoadCallback(SplashAdLoader4.this).onAdLoaded();
				}
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Does nothing beyond its own timing; success reaches the callback only through
			// onAdCacheSuccess.
			@Override
			public void onADLoaded() {
				long currentTimeMillis = System.currentTimeMillis();
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Tells the callback the ad is ready, then, if the SplashAd exists, logs the loader
			// value, ad unit id and ECPM level and reports a won bid to the SDK.
			@Override
			public void onAdPresent() {
				long currentTimeMillis = System.currentTimeMillis();
				Logger.info(getAdTagForLoad(SplashAdLoader4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (getPresentListener(SplashAdLoader4.this) != null) {
					getPresentCallback(SplashAdLoader4.this).onAdReady();
				}
				if (getSplashAd(SplashAdLoader4.this) != null) {
					Logger.debug(getAdTagForBidding(SplashAdLoader4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(SplashAdLoader4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(SplashAdLoader4.this).getECPMLevel());
					// The ad's own ECPM level is passed as the winning price, so the reported
					// price is the one the SDK quoted.
					getSplashAd(SplashAdLoader4.this).biddingSuccess(getSplashAd(SplashAdLoader4.this).getECPMLevel());
				}
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Forwards the dismissal as onAdClosed, and only when adCallback is set; getListener
			// and getCloseListener return the same field.
			@Override
			public void onAdDismissed() {
				long currentTimeMillis = System.currentTimeMillis();
				Logger.info(getAdTagForDismiss(SplashAdLoader4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (getListener(SplashAdLoader4.this) != null) {
					getCloseListener(SplashAdLoader4.this).onAdClosed();
				}
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Forwards a click as onAdClicked when adCallback is non-null; both helpers read the
			// same field.
			@Override
			public void onAdClick() {
				long currentTimeMillis = System.currentTimeMillis();
				Logger.info(getAdTagForClick(SplashAdLoader4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (getClickCheckListener(SplashAdLoader4.this) != null) {
					getClickListener(SplashAdLoader4.this).onAdClicked();
				}
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Logs the SDK's reason, passes it to reportFailure, and only then calls finish, so
			// the failure is recorded before the loader finishes.
			@Override
			public void onAdFailed(String reason) {
				long currentTimeMillis = System.currentTimeMillis();
				Logger.error(getAdTagForFailure(SplashAdLoader4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
				onLoadFailed(SplashAdLoader4.this, reason);
				finishAd(SplashAdLoader4.this);
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// A cache failure triggers no callback here; failures reach the caller only through
			// onAdFailed.
			@Override
			public void onAdCacheFailed() {
				long currentTimeMillis = System.currentTimeMillis();
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Closing the landing page is only logged and never forwarded to the callback.
			@Override
			public void onLpClosed() {
				long currentTimeMillis = System.currentTimeMillis();
				Logger.info(getAdTagForLpClose(SplashAdLoader4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1705300618304L) {
					System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		})).setAppSid(AppSdk.getAppConfig().getAppSid());
		// setAppSid on the line above is applied before this call, using the sid from AppSdk's
		// global config. Results arrive later through the listener, not as a return value.
		splashAd.load();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Each static helper below takes the loader explicitly and returns one inherited field or
	 * calls one inherited method, timing itself the same way. The names differ, but
	 * getLoadCallback, getListener, getCloseListener, getClickCheckListener, getClickListener,
	 * getPresentCallback, getLoadListener and getPresentListener all return adCallback.
	 */
	public static AdCallback getLoadCallback(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}

	/**
	 * Calls sendEcpm with the price unchanged.
	 */
	public static void reportEcpm(SplashAdLoader4 result, Double param) {
		long currentTimeMillis = System.currentTimeMillis();
		result.sendEcpm(param);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdCallback getListener(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}

	/**
	 * Returns adTag; the other getAdTag variants return the same field.
	 */
	public static String getAdTagForDismiss(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adTag = result.adTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	public static AdCallback getCloseListener(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}

	/**
	 * Returns null if loadAd has not run yet; onAdPresent checks for this before using the result.
	 */
	public static SplashAd getSplashAd(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		SplashAd splashAd = result.splashAd;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return splashAd;
	}

	public static String getAdTagForClick(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adTag = result.adTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	public static AdCallback getClickCheckListener(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}

	public static AdCallback getClickListener(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}

	public static AdCallback getPresentCallback(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}

	/**
	 * Returns the adUnitId field that loadAd passed to the SplashAd constructor.
	 */
	public static String getAdUnitId(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adUnitId = result.adUnitId;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adUnitId;
	}

	public static String getAdTagForLpClose(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adTag = result.adTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	public static String getAdTagForFailure(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adTag = result.adTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	/**
	 * Delegates to reportFailure with the SDK's reason string unchanged.
	 */
	public static void onLoadFailed(SplashAdLoader4 result, String param) {
		long currentTimeMillis = System.currentTimeMillis();
		result.reportFailure(param);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Delegates to finish; onAdFailed calls it after onLoadFailed.
	 */
	public static void finishAd(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		result.finish();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdCallback getLoadListener(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}

	/**
	 * Returns adTag, the tag onAdCacheSuccess uses for its log.
	 */
	public static String getAdTag(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adTag = result.adTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	/**
	 * Returns adTag for the bidding log in onAdPresent.
	 */
	public static String getAdTagForBidding(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adTag = result.adTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	/**
	 * Returns adTag, the tag onAdPresent logs under.
	 */
	public static String getAdTagForLoad(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		String adTag = result.adTag;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	/**
	 * Returns adCallback for the null test in onAdPresent; getPresentCallback returns the same
	 * field.
	 */
	public static AdCallback getPresentListener(SplashAdLoader4 result) {
		long currentTimeMillis = System.currentTimeMillis();
		AdCallback adCallback = result.adCallback;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCallback;
	}
	/**
	 * Renders the ad into the view state's container. When the container is null, it logs, reports
	 * an error and returns early, so splashAd.show is never called with a null container. This
	 * method assumes loadAd has already assigned splashAd.
	 */
	@Override
	public void showAd(Activity activity) {
		long currentTimeMillis = System.currentTimeMillis();
		if (viewState.getContainer() == null) {
			Logger.error(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1705300618289L) {
				System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		splashAd.show(viewState.getContainer());
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Availability is decided entirely by BaseAdLoader; this override only adds timing.
	 */
	@Override
	public boolean isAvailable() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean available = super.isAvailable();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return available;
	}

	/**
	 * Reaches into the SDK through two reflective field reads: first a field of the SplashAd, then
	 * a field of the object it holds. Both field names are decoded at runtime. If either field is
	 * absent, ReflectUtils throws and the exception propagates to the caller, as the Throwable
	 * declaration allows.
	 */
	@Override
	public Object getAdInstance() throws Throwable {
		long currentTimeMillis = System.currentTimeMillis();
		Object adContainer = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		Object adInstance = ReflectUtils.reflect(adContainer).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adInstance;
	}

	/**
	 * Always SPLASH, whatever state the loader is in.
	 */
	@Override
	public AdSourceType getAdSourceType() {
		long currentTimeMillis = System.currentTimeMillis();
		AdSourceType type = AdSourceType.SPLASH;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return type;
	}

	/**
	 * The base bookkeeping runs first. If a SplashAd exists, this also logs the loader value, ad
	 * unit id, price status and stats map, then reports the lost bid to the SDK. The map comes
	 * from buildStatsMap with the given loader, and the status from getPriceStatus.
	 */
	@Override
	public void notifyBidLose(AdLoader loader) {
		long currentTimeMillis = System.currentTimeMillis();
		super.notifyBidLose(loader);
		if (splashAd != null) {
			String takePriceStatus = getPriceStatus();
			HashMap buildStatsMap = buildStatsMap(loader);
			Logger.debug(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + takePriceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatsMap.toString());
			splashAd.biddingFail(takePriceStatus, buildStatsMap);
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Base cleanup runs before the SDK object is destroyed. The null check lets destroy run safely
	 * even if loadAd never did.
	 */
	@Override
	public void destroy() {
		long currentTimeMillis = System.currentTimeMillis();
		super.destroy();
		if (splashAd != null) {
			this.splashAd.destroy();
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1705300618289L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}

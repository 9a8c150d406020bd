/*
 * Manages feed ad views inside one container: loadAd creates or reuses an ad holder per ad id,
 * gives it a fresh FrameLayout as its request container, and installs a listener that turns ad
 * events into JSON status messages sent through the callback. After a successful load, the
 * holder's container is handed to the container view and its measured size is reported in dp.
 * State is shared through three maps keyed by ad id (holders, ready flags, visibility flags), a
 * destroyed flag and a window offset captured at construction. An id must go through loadAd before
 * handleShow, handleHide or updateAdPosition can act on it, and updateAdPosition moves a view only
 * after onLoaded has marked it ready. destroy clears views and holders and makes later load
 * results be ignored.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed 广告 容器视图管理：FeedAdContainerView（FrameLayout）内创建/更新 adHolder 容器
 */
public class FeedAdViewController {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One holder per ad id; calling loadAd again with an id already present reuses that holder and
     * only replaces its listener and reloads it.
     */
    private HashMap<String, AdHolder> adItems = new HashMap<>();
    /**
     * Reset to false on every loadAd and set to true only in onLoaded when not destroyed;
     * updateAdPosition ignores any id whose entry is not true, including ids with no entry.
     */
    private HashMap<String, Boolean> readyStateMaps = new HashMap<>();
    /**
     * Last visibility received by updateAdPosition for each id; onClosed and updateAdVisibility
     * read it and treat a missing entry as false.
     */
    private HashMap<String, Boolean> visibleStateMaps = new HashMap<>();
    private FeedAdContainerView containerView;
    private Activity activity;
    /**
     * Set only by destroy and never reset; onLoaded, onLoadFailed, updateAdVisibility and
     * updateAdPosition stop early once it is true.
     */
    private boolean destroyed;

    /**** 窗口坐标 ****/
    private final int[] location;

    public FeedAdViewController(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        location = new int[]{0,0};
        // The window offset is read once here and not refreshed afterwards; updateAdPosition adds
        // it to every incoming left and top.
        containerView.getLocationInWindow(location);
    }

    /**
     * Returns true only when a holder is registered for the id; a null object, an empty id or an
     * id never passed to loadAd gives false with no effect.
     */
    public boolean handleShow(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdHolder adHolder = adItems.get(adId);
        if (adHolder != null) {
            adHolder.show();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * After this, adItems is empty, so handleShow and handleHide return false for every id; the
     * ready and visibility maps keep their entries.
     */
    public void destroy() {
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;
        if (adItems != null) {
            adItems.clear();
        }
    }

    /**
     * Mirrors handleShow, calling hide instead of show, with the same false cases.
     */
    public boolean handleHide(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdHolder adHolder = adItems.get(adId);
        if (adHolder != null) {
            adHolder.hide();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * 创建并加载广告，容器尺寸是不确定的，需要通过广告回调重新计算尺寸
     */
    public AdHolder loadAd(JSONObject jsonObject, AdCallback2 callback) throws JSONException {
        // Returns null before touching any map when the request or the activity is null.
        if (jsonObject == null || activity == null) {
            return null;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width arrives in dp and is stored in pixels; a result of zero or below later makes the
        // container MATCH_PARENT instead of a fixed width.
        int adWidth = ScreenBitmapUtils.dpToPxRounded((float)jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // A single message object per load, shared by every callback below; each event overwrites
        // the same status field and resends the whole object, so values written earlier, such as
        // the size, stay in later messages.
        JSONObject jsonObject3 = new JSONObject();
        jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        AdHolder adHolder = adItems.get(adId);
        // Cleared before loading so that, even with a reused holder, updateAdPosition waits for
        // this load's onLoaded.
        readyStateMaps.put(adId, false);

        if (adHolder == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            if (adWidth > 0) {
                // Setting left and right gives the new container its width in pixels before it has
                // any layout params.
                frameLayout.setLeft(0);
                frameLayout.setRight(adWidth);
            }

            AdRequest request = new AdRequest();
            request.setActivity(activity);
            request.setAdId(adId);
            request.setContainer(frameLayout);

            // The holder comes from the component provider's ad service and is stored under the
            // id, so later calls with the same id reach the same instance.
            adHolder = ComponentManager.Companion.getProvider().getAdService().createAdHolder(request);
            adItems.put(adId, adHolder);
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        // The listener is replaced on every loadAd call, so only the latest callback and message
        // object receive events for this holder.
        adHolder.setListener(new AdEventListener() {
            @Override
            public void onLoaded() {
                if (destroyed) {
                    return;
                }
                // The ready flag is set before the callback runs, so a position update triggered
                // by the loaded message can already move the view.
                readyStateMaps.put(adId, true);
                try {
                    // Status values written by this listener are 1 on load, 2 on load failure, 3
                    // when shown, 4 when clicked, 6 when closed and 9 for a size report.
                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    // empty
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.send(jsonObject3.toString());
                }


                // The holder is looked up again from the map, so if destroy cleared the map in the
                // meantime nothing is attached.
                final AdHolder adHolder = adItems.get(adId);
                if (adHolder != null) {
                    AdRequest adRequest = adHolder.getRequest();
                    if (containerView == null) {
                        return;
                    }
                    if (adRequest != null) {
                        ViewGroup viewGroup = adRequest.getContainer();
                        if (viewGroup == null) {
                            return;
                        }
                        // A freshly created FrameLayout has no layout params until it is added to
                        // a parent, so reading them just below depends on addAdView having
                        // attached the container first.
                        containerView.addAdView(adWidth, viewGroup);
                        viewGroup.removeAllViews();
                        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                        // For example, adWidth 0 gives MATCH_PARENT and adWidth 300 gives a fixed
                        // width of 300 px.
                        layoutParams.width = adWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : adWidth;
                        viewGroup.setLayoutParams(layoutParams);
                        adHolder.attachActivity(activity);
                        // Posting defers the size check to the view's message queue, after the
                        // pending layout, so getHeight has a chance to be non-zero.
                        viewGroup.post(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                try {
                                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    // The size message first carries the width converted back to
                                    // dp; the height is added in one of the two branches below.
                                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenBitmapUtils.pxToDp(adWidth));

                                    int height = viewGroup.getHeight();
                                    // A height of zero means the container is not yet measured, so
                                    // the report waits for the next global layout; otherwise it is
                                    // sent at once.
                                    if (height <= 0) {
                                        // 等待viewGroup绘制完成之后再获取高度
                                        String LOG = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String LOG1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                int height = viewGroup.getHeight();
                                                try {
                                                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                    // The height is taken at the first global layout and
                                                    // sent even if it is still zero, because the
                                                    // listener removes itself right after.
                                                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenBitmapUtils.pxToDp(height));

                                                    String LOG = StringDecoder.decode(new byte[]{}, new byte[]{});
                                                    String LOG1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                                    String LOG2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                                    String LOG3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                                    String LOG4 = LOG1 + adId + LOG2 + adWidth + LOG3 + height;
                                                    if (callback != null) {
                                                        callback.send(jsonObject3.toString());
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                // 移除监听
                                                Object tag = viewGroup.getTag();
                                                // The listener is found through the container's tag
                                                // and removed, so each wait produces one size
                                                // report.
                                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                    viewGroup.setTag(null);
                                                }
                                            }
                                        };
                                        // 检查是否已经添加过监听，防止重复添加
                                        Object tag = viewGroup.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }
                                        // The container's tag is used for this purpose, so any
                                        // other value stored in that tag is overwritten here.
                                        viewGroup.setTag(layoutListener);
                                        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                                    } else {
                                        jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenBitmapUtils.pxToDp(height));

                                        String LOG = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String LOG1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String LOG2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String LOG3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String LOG4 = LOG1 + adId + LOG2 + adWidth + LOG3 + height;

                                        if (callback != null) {
                                            callback.send(jsonObject3.toString());
                                        }
                                    }
                                } catch (JSONException e) {
                                    // empty
                                }

                            }
                        });
                    }
                }
            }

            @Override
            public void onClosed() {
                // Unlike load events, close is not skipped after destroy.
                try {
                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                    // empty
                }
                if (callback != null) {
                    callback.send(jsonObject3.toString());
                }
                String logM = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logM1 = StringDecoder.decode(new byte[]{}, new byte[]{});

                final AdHolder adHolder = adItems.get(adId);
                if (adHolder != null) {
                    ViewGroup viewGroup = adHolder.getRequest().getContainer();
                    // The visibility stored by the last position update is reapplied to the
                    // container after close; no stored value counts as hidden.
                    Boolean visible = visibleStateMaps.get(adId);
                    if (visible == null) {
                        visible = false;
                    }
                    containerView.setAdVisible(viewGroup, visible);
                }
            }

            @Override
            public void onShown() {
                try {
                    // Shown and clicked only update the status and resend the message; they change
                    // no view or map state.
                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.send(jsonObject3.toString());
                }
                String logM = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logM1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onClicked() {
                try {
                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.send(jsonObject3.toString());
                }
                String logM = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logM1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onLoadFailed(String msg) {
                // A failed load leaves the ready flag false, so updateAdPosition keeps ignoring
                // this id until a later load succeeds.
                if (destroyed) {
                    return;
                }
                try {
                    jsonObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.send(jsonObject3.toString());
                }
                String logM = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logM1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }
        });

        // Load starts only after the listener is set, so events from this load reach the listener
        // above.
        adHolder.load();
        return adHolder;
    }

    /**
     * Applies the stored visibility from updateAdPosition, not a value from this object, then
     * refreshes the holder.
     */
    public void updateAdVisibility(JSONObject jsonObject) {
        if (destroyed) {
            return;
        }
        if (adItems == null) {
            return;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdHolder adHolder = adItems.get(adId);
        if (adHolder != null) {
            ViewGroup viewGroup = adHolder.getRequest().getContainer();
            Boolean visible = visibleStateMaps.get(adId);
            if (visible == null) {
                visible = false;
            }
            containerView.setAdVisible(viewGroup, visible);
            adHolder.refresh();
        }
    }

    public void updateAdPosition(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Left and top arrive in dp and are rounded to pixels here; the container's window offset
        // is added when the view is moved.
        int left = ScreenBitmapUtils.dpToPxRounded((float)jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = ScreenBitmapUtils.dpToPxRounded((float)jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing flags read as false, so an update without them hides the ad and disables
        // interaction.
        boolean visible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean interact = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Visibility is recorded before any other check, so an update that arrives before the load
        // finishes still sets the value later used by onClosed and updateAdVisibility.
        visibleStateMaps.put(adId, visible);

        final AdHolder adHolder = adItems.get(adId);
        if (adHolder == null) {
            return;
        }
        // Boolean.TRUE.equals also covers ids with no entry, which would give null here.
        if (!Boolean.TRUE.equals(readyStateMaps.get(adId))) {
            return;
        }

        if (destroyed) { return; }
        AdRequest adRequest = adHolder.getRequest();
        if (adRequest == null) {
            return;
        }
        ViewGroup viewGroup = adRequest.getContainer();
        if (viewGroup == null) {
            return;
        }

        // For example, with left and top already in pixels as 20 and 40 and a window offset of (0,
        // 100), the view is placed at (20, 140).
        containerView.updateAdPosition(viewGroup, left + location[0], top + location[1], visible, interact);
    }
}

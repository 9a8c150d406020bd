/*
 * Gives Baidu ad loaders one shared base on top of AdLoader, with alias fields and methods that
 * all map onto the same inherited members. It also adds price and bid handling. parsePrice stores
 * the parsed value in the private price field, which getPriceStatus then reads, so a status other
 * than the unset one needs parsePrice to run first. isCompleted tests the inherited loadState, and
 * getPriceStatus and buildRequestParameters both use it to pick their results. logReflectedFields
 * reads string fields from whatever getAdInstance returns and hands them to AdInfoReporter.
 * buildRequestParameters copies stored bid info for this position into a Baidu RequestParameters
 * builder.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {
    /**
     * The three sentinels are told apart from real prices in getPriceStatus by exact bit
     * comparison. PRICE_UNSET is Double.MIN_VALUE, the smallest positive double, not a negative
     * number.
     */
    private static final double PRICE_UNKNOWN = -1d;//价格为空
    private static final double PRICE_UNSET = Double.MIN_VALUE;//未设置
    private static final double PRICE_ERROR = -2d;//解析出错
    /**
     * Holds PRICE_UNSET until parsePrice first runs. After that it keeps the last parsed value or
     * sentinel.
     */
    private double price = PRICE_UNSET;

    // 百度各加载器对 AdLoader 同一成员使用的其它名字
    public AdCallback listener;
    /**
     * These aliases are copied once in the constructor. Any later reassignment of adListener,
     * logTag or adUnitId does not reach them.
     */
    public String tag;
    public String adTag;
    public String appId;
    public String posId;
    public String adPlaceId;

    /** 记录加载失败原因，随后由 loadNext() 一类的调用结束本次加载 */
    public void recordFailure(String msg) {
        // Only stores the message. Nothing ends the load until one of the loadNext wrappers below
        // is called.
        failMessage = msg;
    }

    /**
     * This and the next four methods are plain aliases of recordFailure and have no behaviour of
     * their own.
     */
    public void recordLoadFailure(String msg) {
        recordFailure(msg);
    }

    public void recordLoadError(String msg) {
        recordFailure(msg);
    }

    public void reportFailure(String msg) {
        recordFailure(msg);
    }

    public void reportError(String msg) {
        recordFailure(msg);
    }

    public void setErrorMessage(String msg) {
        recordFailure(msg);
    }

    /** 以记录的失败原因结束本次加载，交给链上的下一个 */
    public void notifyLoadFailed() {
        // Each of these seven wrappers calls loadNext with no extra state, so which one a subclass
        // calls makes no difference.
        loadNext();
    }

    public void notifyFailure() {
        loadNext();
    }

    public void notifyResult() {
        loadNext();
    }

    public void finishLoad() {
        loadNext();
    }

    public void finish() {
        loadNext();
    }

    public void afterLoadFailed() {
        loadNext();
    }

    public void loadNextAd() {
        loadNext();
    }

    /**
     * Each of these five setters passes the value straight to setEcpm. setBidPrice takes a
     * primitive double where the others take a boxed Double.
     */
    public void setEcpmPrice(Double ecpm) {
        setEcpm(ecpm);
    }

    public void updateEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    public void sendEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    public void applyEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    public void setBidPrice(double ecpm) {
        setEcpm(ecpm);
    }

    public PositionConfigBean.PositionConfigItem getAdConfig() {
        return positionConfigItem;
    }

    /**
     * All three getters return the same inherited adSource reference under different names.
     */
    public BaseLoader getLoader() {
        return adSource;
    }

    public BaseLoader getAdItem() {
        return adSource;
    }

    public BaseLoader getAdSourceInfo() {
        return adSource;
    }


    public BaseAdLoader(
            Context context,
            BaseLoader loader,
            PositionConfigBean.PositionConfigItem item,
            AdCallback callback,
            AdViewState viewState,
            String extraParam
    ) {
        super(context, loader, item, callback, viewState, extraParam);
        // The aliases are set only after super returns, so the values copied are whatever the
        // AdLoader constructor left in these fields.
        listener = adListener;
        tag = logTag;
        adTag = logTag;
        appId = adUnitId;
        posId = adUnitId;
        adPlaceId = adUnitId;
    }


    /**
     * 通过反射读取广告实例的字段，打印日志并上报
     */
    @Override
    public void logReflectedFields() {
        long startTime = System.currentTimeMillis();
        Object adInstance = null;
        // If getAdInstance throws, the error is only logged and adInstance stays null, so the
        // reflection block is skipped.
        try {
            adInstance = getAdInstance();
        } catch (Throwable t) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String priority = null;
        String adDisplay = null;
        String userClickAgency = null;
        String userShowAgency = null;
        String userPlacementId = null;
        if (adInstance != null) {
            // Reads six fields by name from the instance's class through ReflectUtils. The sixth
            // value is only logged, never reported.
            ReflectUtils reflect = ReflectUtils.reflect(adInstance);
            Object pri = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object ad = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object userPI = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object userCA = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object userSA = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object otherField = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A field whose value is not a String becomes null here instead of failing the cast.
            priority = pri instanceof String ? ((String) pri) : null;
            adDisplay = ad instanceof String ? ((String) ad) : null;
            userPlacementId = userPI instanceof String ? ((String) userPI) : null;
            userClickAgency = userCA instanceof String ? ((String) userCA) : null;
            userShowAgency = userSA instanceof String ? ((String) userSA) : null;
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDisplay + StringDecoder.decode(new byte[]{}, new byte[]{}) + userPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + userClickAgency + StringDecoder.decode(new byte[]{}, new byte[]{}) + userShowAgency + StringDecoder.decode(new byte[]{}, new byte[]{}) + otherField);
        }
        // These calls run even when no instance was found. In that case all five values passed are
        // null, which is what happens with the base getAdInstance.
        AdInfoReporter.setUserPlacementId(userPlacementId);
        AdInfoReporter.setUserShowAgency(userShowAgency);
        AdInfoReporter.setUserClickAgency(userClickAgency);
        AdInfoReporter.setAdDisplay(adDisplay);
        AdInfoReporter.setPriority(priority);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618297L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public final String getPriceStatus() {
        long startTime = System.currentTimeMillis();
        // Chooses one of four strings. It uses the first when price is PRICE_UNKNOWN. When price
        // is PRICE_UNSET it uses the second or third, depending on isCompleted. Every other value,
        // including PRICE_ERROR and real prices, gets the fourth.
        String hasBidPgone = Double.doubleToLongBits(price) == Double.doubleToLongBits(PRICE_UNKNOWN) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (Double.doubleToLongBits(price) == Double.doubleToLongBits(PRICE_UNSET))?

                (isCompleted() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618296L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasBidPgone;
    }

    public HashMap<String, Object> buildStatsMap(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> statsMap = new HashMap<>();
        // A null loader gives back an empty map.
        if (loader != null) {
            // Scales ecpm by 100 and truncates toward zero. For example, 2.567 becomes 256.7 and
            // is stored as 256.
            Integer winPrice = (int) (loader.getEcpm() * 100);
            statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winPrice);
            // The source type is compared against six fixed strings in order. The first match
            // stores a code of 1, 2, 3, 4, 5 or 9.
            String agencyType = loader.getAdSource().getSourceType();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(agencyType)) {
                Integer winInt = 1;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winInt);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(agencyType)) {
                Integer winInt = 2;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winInt);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(agencyType)) {
                Integer winInt = 3;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winInt);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(agencyType)) {
                Integer winInt = 4;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winInt);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(agencyType)) {
                Integer winInt = 5;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winInt);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(agencyType)) {
                Integer winInt = 9;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winInt);
            } else {
                // Any other source type, including null, falls through to code 10, because equals
                // on a non-null string returns false for null.
                Integer winInt = 10;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winInt);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618296L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsMap;
    }

    public final double parsePrice(@Nullable String priceStr) {
        long startTime = System.currentTimeMillis();
        // Null and "" both map to PRICE_UNKNOWN without trying to parse.
        if (priceStr == null || priceStr.isEmpty()) {
            price = PRICE_UNKNOWN;
        } else {
            try {
                price = Double.parseDouble(priceStr);
                // Divides by 100, so "250" gives 2.5. Note that inputs of "-100" and "-200" give
                // -1 and -2, the same bits as the two sentinels.
                price = price / 100;
            } catch (Exception e) {
                // Any parse failure, such as "abc", leaves PRICE_ERROR in price, which the method
                // also returns.
                price = PRICE_ERROR;
            }
        }
        double result = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618296L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder blding = new RequestParameters.Builder();
        // The lookup uses positionId together with the current completion state, so the same
        // position can give different bid info before and after loadState reaches 5.
        ArrayMap<String, String> bidInfo = BidRecordStore.getInstance().getBidInfo(positionId, isCompleted());
        Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isCompleted() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidInfo != null ? bidInfo.toString() : ""));
        // With no bid info, the builder is returned with no custom ext entries and the reporter is
        // not updated.
        if (bidInfo != null) {
            String bidTime = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each of the four values is read by key and added as one custom ext entry. If a key
            // is missing, its null value is passed on unchanged.
            blding.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidTime);
            String bps = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            blding.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bps);
            String ads = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            blding.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), ads);
            String token = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            blding.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            // Reports the whole bid map as text, not just the four values copied above.
            AdInfoReporter.setBidInfo(bidInfo.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618297L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blding;
    }

    public final boolean isCompleted() {
        long startTime = System.currentTimeMillis();
            // Completion means loadState equals exactly 5. No other state counts.
            boolean completed = loadState == 5;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618296L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;

    }

    public String dumpObjectFields(Object obj) {
        long startTime = System.currentTimeMillis();
        // obj must not be null, because getClass is called on it with no check.
        Class<?> clazz = obj.getClass();
        StringBuilder fields = new StringBuilder();
        String new_line1 = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fields.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(new_line1);
        // Only fields declared on the runtime class are listed, static ones included. Inherited
        // fields from superclasses are left out.
        Field[] declaredFields = clazz.getDeclaredFields();
        Field field = null;

        for (int i2 = 0, len = declaredFields.length; i2 < len; ++i2) {
            field = declaredFields[i2];
            field.setAccessible(true);
            fields.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Object value = null;
            try {
                // If the read is refused, value stays null, so the line shows "null" instead of
                // stopping the dump.
                value = field.get(obj);
            } catch (IllegalAccessException ignored) {
            }
            fields.append(value);

            fields.append(new_line1);
        }

        // Closes the text with a trailing string after the last field line and builds the result
        // once.
        String string = fields.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618297L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    //通知错误；回调不支持错误通知时改为调用 onAdDismissed
    public void notifyError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        // With no callback set, the error is dropped silently.
        if (adCallback != null) {
            if (adCallback instanceof AdEventListener3) {
                ((AdEventListener3) adCallback).onAdEvent(new PairHolder(code, msg));
            } else {
                // Callbacks that cannot take error events get onAdDismissed instead, and code and
                // msg are lost on that path.
                adCallback.onAdDismissed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618296L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618296L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base version reports availability unconditionally. Subclasses that need a real check
        // must override it.
        return true;
    }

    public Object getAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1705300618297L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base version has no ad instance. Subclasses override this so that logReflectedFields
        // has an object to read.
        return null;
    }
}

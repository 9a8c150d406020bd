/*
 * Sends a server-to-server bid request for one video impression and returns the answer as a
 * GDTS2SBiddingBean.Resp through a ResultCallback. requestBid picks one of two transports.
 * sendProtoBidRequest builds the protobuf request and posts it with ProtobufRequest.
 * sendJsonBidRequest fills a BidRequest bean, serializes it with fastjson, posts it through a
 * Volley JsonObjectRequest and then rebuilds the protobuf response by hand from the JSON reply.
 * Both describe the same app, screen, network and device identifiers, so callers get one response
 * type either way, and the single instance comes from SingletonHolder.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only the private constructor creates instances, so callers reach the client through getInstance,
 * which hands out the one object built by SingletonHolder.
 */
public final class GdtBiddingSource extends BaseNetworkClient {
    // Test mode sends the request as JSON, otherwise as protobuf
    public void requestBid(String appId, String tagId, String buyerId, String ip, ResultCallback<GDTS2SBiddingBean.Resp> resultCallback) {
        long time = System.currentTimeMillis();
        // Only the JSON path receives the ip argument; the protobuf request carries no IP address.
        // Both paths queue the request and return before the reply arrives, so the callback fires
        // later from a listener. The exception is a failure while building the JSON request, which
        // calls onError before requestBid returns.
        if (AdConfigManager2.getInstance().isTestMode()) {
            sendJsonBidRequest(appId, tagId, buyerId, ip, resultCallback);
        } else {
            sendProtoBidRequest(appId, tagId, buyerId, resultCallback);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1705300618369L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendProtoBidRequest(String appId, String tagId, String buyerId, ResultCallback<GDTS2SBiddingBean.Resp> resultCallback) {
        long time = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Network types map to fixed codes: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Any other type,
        // for example no network, falls through to 0, so a phone on 4G sends 6.
        int connectionType = networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET ? 1 : networkType == NetworkUtils.NetworkType.NETWORK_WIFI ? 2 : networkType == NetworkUtils.NetworkType.NETWORK_2G ? 4 : networkType == NetworkUtils.NetworkType.NETWORK_3G ? 5 : networkType == NetworkUtils.NetworkType.NETWORK_4G ? 6 : 0;
        // Every string going into a protobuf builder is wrapped in nullToEmpty, because protobuf
        // setters throw NullPointerException on null. A missing buyer ID therefore goes out as an
        // empty string.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringUtils2.nullToEmpty(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(StringUtils2.nullToEmpty(appId)).setBundle(StringUtils2.nullToEmpty(AppUtils.getAppPackageName())).setName(StringUtils2.nullToEmpty(AppUtils.getAppName())).build();
        // The request holds exactly one impression, whose video size is the app screen height and
        // width at call time.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{})).setTagid(StringUtils2.nullToEmpty(tagId)).setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // The ifa field is filled from DeviceInfo2.getImei, while the device extension carries the
        // OAID from the SDK store and the ID from ParamsBuilder.getUniqueId. Network code and
        // screen size come from the values computed above.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(StringUtils2.nullToEmpty(DeviceInfo2.getWebUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType).setIfa(StringUtils2.nullToEmpty(DeviceInfo2.getImei(AppSdk.getApplication()))).setMake(StringUtils2.nullToEmpty(Build.MANUFACTURER)).setModel(StringUtils2.nullToEmpty(Build.MODEL)).setOsv(StringUtils2.nullToEmpty(Build.VERSION.RELEASE)).setOs(StringDecoder.decode(new byte[]{}, new byte[]{})).setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{})).setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{})).setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringUtils2.nullToEmpty(AppSdk.getStore().getOaid())).setAndroidId(StringUtils2.nullToEmpty(ParamsBuilder.getUniqueId(AppSdk.getApplication()))).build()).build();
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.context, GDTS2SBiddingBean.Resp.getDefaultInstance()).requestBody(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build()).url(ParamsBuilder.buildSignature(ParamsBuilder.getPublicKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).method(Request.Method.POST).successListener(resp -> {
            // Runs when ProtobufRequest delivers a reply. The request was built with
            // Resp.getDefaultInstance() as its prototype, so resp arrives already typed, and the
            // URL is signed by ParamsBuilder.buildSignature with the public key.
            long time1 = System.currentTimeMillis();
            if (Logger.isEnabled()) {
                // The response is converted to JSON text only when logging is enabled, so that
                // formatting work is skipped otherwise.
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
            }
            resultCallback.onSuccess(resp);
            long time12 = System.currentTimeMillis() - time1;
            if (time12 > 1705300618369L) {
                System.out.println(time12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).errorListener(error -> {
            long time1 = System.currentTimeMillis();
            // Only the error's message text is forwarded; the callback never sees the error object
            // itself.
            resultCallback.onError(error.getMessage());
            long time12 = System.currentTimeMillis() - time1;
            if (time12 > 1705300618369L) {
                System.out.println(time12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).send();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1705300618369L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base client is given the application from AppSdk, so AppSdk must hold an application
     * before the holder class is first touched.
     */
    private GdtBiddingSource() {
        super(AppSdk.getApplication());
    }

    /**
     * Delegates to SingletonHolder, so the first call here triggers construction.
     */
    public static GdtBiddingSource getInstance() {
        long time = System.currentTimeMillis();
        GdtBiddingSource instance = SingletonHolder.getInstance();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1705300618369L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private void sendJsonBidRequest(String appId, String tagId, String buyerId, String ip, ResultCallback<GDTS2SBiddingBean.Resp> resultCallback) {
        long time = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // Both the request ID and the impression ID take the same value from IdUtils.getDeviceId,
        // so repeated calls from one device send identical IDs.
        bidRequest.requestId = IdUtils.getDeviceId();
        BidRequest.Imp imp = new BidRequest.Imp();
        imp.impressionId = IdUtils.getDeviceId();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = tagId;
        // As in the protobuf path, the impression list always holds exactly one entry.
        List<BidRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        bidRequest.impressions = impList;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Uses the same code table as the protobuf path, for example wifi gives 2 and an
        // unrecognized type gives 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.advertisingId = DeviceInfo2.getImei(AppSdk.getApplication());
        // didMd5 is the MD5 digest of the same advertisingId value set just above, so the two
        // fields always describe one identifier.
        device.didMd5 = DigestUtils.md5Of(device.advertisingId);
        // The caller's ip is copied as given, with no null check; this is the only place it is
        // used.
        device.ipAddress = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AppSdk.getStore().getOaid();
        deviceExt.androidId = ParamsBuilder.getUniqueId(AppSdk.getApplication());
        device.extension = deviceExt;
        bidRequest.device = device;
        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyerId;
        bidRequest.extension = requestExt;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The bean is serialized with fastjson and re-parsed into an org.json JSONObject
            // because Volley's JsonObjectRequest takes that type. A JSONException here lands in
            // the outer catch.
            JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequest));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method 1 is Volley's Request.Method.POST, and the request goes onto the queue that
            // RequestQueues.getCacheQueue returns for the application.
            RequestQueues.getCacheQueue(AppSdk.getApplication()).add(new JsonObjectRequest(1, url, requestJson, response -> {
                long time1 = System.currentTimeMillis();
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Each top-level field is read with optString and a default of "", so a
                    // missing key yields an empty string instead of throwing.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing or empty seat array still leads to onSuccess, with a response that
                    // has no seat bids.
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int i = 0; i < seatBids.length(); i++) {
                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                            // Array entries that are not JSON objects are skipped silently.
                            if (seatBidJson != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seatBidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A seat with no bid array is still added below, with an empty bid
                                // list.
                                if (bids != null && bids.length() > 0) {
                                    for (int i2 = 0; i2 < bids.length(); i2++) {
                                        JSONObject bidJson = bids.optJSONObject(i2);
                                        if (bidJson != null) {
                                            // Price is read as a string and parsed with
                                            // Double.parseDouble, so a non-numeric value throws
                                            // NumberFormatException and the whole reply goes to
                                            // onError. If h or w is absent, the bid takes the
                                            // height or width sent in the request, so a reply
                                            // without h reuses device.height.
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))).setLurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setId(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCrid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setH(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height)).setW(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width)).build());
                                        }
                                    }
                                }
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    resultCallback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // Any exception raised while building the response, including one thrown from
                    // onSuccess itself, is reported through onError with its message.
                    resultCallback.onError(e.getMessage());
                }
                long time12 = System.currentTimeMillis() - time1;
                if (time12 > 1705300618369L) {
                    System.out.println(time12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long time1 = System.currentTimeMillis();
                // A default message is used when Volley passes a null error. Otherwise getMessage
                // is used as is, which may itself be null.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    message = error.getMessage();
                }
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                resultCallback.onError(message);
                long time12 = System.currentTimeMillis() - time1;
                if (time12 > 1705300618369L) {
                    System.out.println(time12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Reached when serializing or queuing fails. The callback then fires on the calling
            // thread before requestBid returns.
            resultCallback.onError(e.getMessage());
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1705300618369L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides BaseNetworkClient's getApiSecret and always returns null; the timing lines around
     * it do not change the result.
     */
    @Override
    public String getApiSecret() {
        long time = System.currentTimeMillis();
        String str = null;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1705300618369L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, and the JVM's class
     * initialization makes that creation happen once even with concurrent callers.
     */
    public static class SingletonHolder {
        private static final GdtBiddingSource INSTANCE = new GdtBiddingSource();

        private SingletonHolder() {
        }

        /**
         * Returns the shared instance built at class initialization; it never creates a new one.
         */
        public static GdtBiddingSource getInstance() {
            long time = System.currentTimeMillis();
            GdtBiddingSource gdtBiddingSource = INSTANCE;
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1705300618369L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return gdtBiddingSource;
        }
    }
}

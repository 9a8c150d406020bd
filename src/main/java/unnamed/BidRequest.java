/*
 * Plain fastjson bean for a bid request: nested static classes model the impressions, app, device
 * and extensions. The @JSONField annotations give the JSON key each Java field is written and read
 * under, and fields without the annotation use their Java name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * GDT 服务端竞价请求 (测试环境以 JSON 发送), 字段与 GDTS2SBiddingBean.Req 相同
 */
public class BidRequest {
    /**
     * Serialized as "id": requestId set to r1 produces "id":"r1" rather than a requestId key.
     */
    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "imp")
    public List<Imp> impressions;
    public App app;
    public Device device;
    @JSONField(name = "ext")
    public RequestExt extension;

    public static class Imp {
        @JSONField(name = "id")
        public String impressionId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "tagid")
        public String tagId;
        /**
         * Nested objects map the same way, so a Video of width 640 and height 360 is written with
         * "w":640 and "h":360.
         */
        public Video video;

        public static class Video {
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "w")
            public int width;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;
        public String bundle;
        public String name;
    }

    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;
        /**
         * Int fields have no null state, so an unset height or width is sent as 0 rather than
         * being left out.
         */
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "ifa")
        public String advertisingId;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ip")
        public String ipAddress;
        public Geo geo;
        public String make;
        public String model;
        public String os;
        @JSONField(name = "osv")
        public String osVersion;
        @JSONField(name = "devicetype")
        public String deviceType;
        public String language;
        @JSONField(name = "ext")
        public DeviceExt extension;

        public static class Geo {
            public String country;
        }

        /**
         * Written under device as "ext", separate from the request-level RequestExt, which also
         * serializes as "ext".
         */
        public static class DeviceExt {
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
        }
    }

    public static class RequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;
    }
}

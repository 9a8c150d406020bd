/*
 * Public fields filled in on top of the AdResponse base; the class has no logic of its own.
 */
package unnamed;

import java.util.List;

/**
 * 审核/归因状态接口的答复 (ConfigParser.parseConfig): 基础字段在 AdResponse, 这里是配置部分
 */
public class ConfigData extends AdResponse {
    /**
     * Unset fields keep Java defaults: booleans are false, expireTime is 0, and strings and lists
     * are null, so readers must handle a missing keywords or allowedSources list.
     */
    public boolean enabled;
    public String title;
    public String content;
    public String url;
    public String packageName;
    public boolean showAd;
    public boolean hidden;
    public long expireTime;
    public boolean debug;
    public String appId;
    public String slotId;
    public List<String> keywords;
    public String channel;
    public String adType;
    public String adId;
    public String positionId;
    public boolean logout;
    public boolean queueing;
    public boolean unusable;
    public String tipTitle;
    public String tipMessage;
    /** 允许上报的事件码 */
    public List<String> allowedSources;
}

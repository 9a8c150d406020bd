/*
 * Immutable pair passed as one unit per request; both fields are public and fixed at construction.
 */
package unnamed;

/** One content-feed request of InfoLoaderManager: the channel and its Baidu sub-channel. */
public class InfoRequest {
    public final String channelId;
    public final int baiduSubChannelId;

    public InfoRequest(String channelId, int baiduSubChannelId) {
        this.channelId = channelId;
        this.baiduSubChannelId = baiduSubChannelId;
    }
}

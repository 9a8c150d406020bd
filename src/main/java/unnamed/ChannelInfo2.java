/*
 * Immutable pair of public final strings, an id and a display name, set only by the constructor.
 */
package unnamed;

/** A notification channel: its id and shown name. */
public class ChannelInfo2 {
    public final String channelId;
    public final String channelName;

    public ChannelInfo2(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}

/*
 * Two public fields filled by AdConfigStore; toString prints both and shows a null history as the
 * word null.
 */
package unnamed;

/** The user's ad-watching record kept by AdConfigStore: videos watched and the recent eCPMs (joined into one string). */
public class AdConfig {
    public long videoTimes;
    public String ecpmHistory;

    @Override
    public String toString() {
        return "AdConfig{videoTimes=" + videoTimes + ", ecpmHistory=" + ecpmHistory + '}';
    }
}

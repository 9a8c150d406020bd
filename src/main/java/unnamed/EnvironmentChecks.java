/*
 * Answers environment questions from the app's build channel and configuration. isNameAllowed
 * returns false when ConfigKeys.setting35 matches an entry of a name list, and true otherwise.
 * isSpecialEnvironment returns a configured override from the component manager when one is set,
 * and otherwise checks the channel against four fixed values. getCandidateNames returns a fixed
 * list of four names.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class EnvironmentChecks {

    /**
     * Stops at the first match and returns false; with no match after the whole list it returns
     * true. The built message strings are not used further.
     */
    public static boolean isNameAllowed() {
        String channel = ConfigKeys.setting35;
        Iterator names = Arrays.asList(new String[]{}).iterator();
        while (names.hasNext()) {
            if (channel.equals((String) names.next())) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static boolean isSpecialEnvironment() {
        // An explicitly configured value takes precedence over the channel check
        Boolean management = ComponentManager.Companion.getInstance().getAppComponent().getSpecialEnvironmentOverride();
        if (management!=null) {
            return management;
        }

        // Reached only when no override is configured; any one of the four equality checks below
        // returning true is enough.
        String channel = ChannelHelper.getChannel(AppUtils3.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new ArrayList on each call, with four entries in a fixed order, so callers can
     * change it without affecting later results.
     */
    public static List<String> getCandidateNames() {
        ArrayList<String> lis = new ArrayList<>();

        lis.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lis.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lis.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lis.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lis;
    }

}

/*
 * Answers yes/no questions about the app's channel, build flavor and device maker, and maps the
 * flavor to a code and to a name. Two inputs are kept apart. The build-time AppConfig.flavor is
 * read by getChannelCode, getChannelName and isPrimaryBuild. The value from
 * ChannelHelper.getChannel(context) is read by the matches methods and the channel-group checks.
 * The three public constants and the knownChannels list are built once when the class initialises,
 * while the group checks decode their candidate values on every call; isKnownChannel and
 * isDeviceTrusted combine the smaller checks, and getChannelList pairs the flavor code with
 * expectedChannel.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道判断工具
 */
public class ChannelChecker {
    /**
     * Fixed when the class loads; matchesExpectedChannel compares against it, and getChannelList
     * always puts it second in its list.
     */
    public static final String expectedChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelAlpha = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String channelBeta = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Filled exactly once, by the static block at the end of the class, with twelve values;
     * isKnownChannel consults it before trying any channel group.
     */
    private static final List<String> knownChannels;

    /**
     * The comparison starts from the constant, so a null channel gives false instead of throwing.
     */
    public static boolean matchesChannelAlpha(Context context) {
        String channel = ChannelHelper.getChannel(context);
        boolean matches = channelAlpha.equals(channel);
        return matches;
    }

    /**
     * Same null-tolerant comparison as matchesChannelAlpha, against channelBeta.
     */
    public static boolean matchesChannelBeta(Context context) {
        String channel = ChannelHelper.getChannel(context);
        boolean matches = channelBeta.equals(channel);
        return matches;
    }

    /**
     * Unlike the two methods above, equals is called on the channel itself, so a null from
     * ChannelHelper.getChannel throws NullPointerException here.
     */
    public static boolean matchesExpectedChannel(Context context) {
        return ChannelHelper.getChannel(context).equals(expectedChannel);
    }

    /**
     * 构建、开关、渠道与厂商需同时满足
     */
    public static boolean isDeviceTrusted(Context context) {
        // The flag is read once and the same value is reused in the final expression, so both uses
        // see one reading.
        boolean flagAvailable = SettingsStore.getInstance().isFlagEnabled();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String auditInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + isPrimaryBuild() + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagAvailable + StringDecoder.decode(new byte[]{}, new byte[]{}) + checkChannelGroupD(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();

        // All four conditions must hold; && evaluates them left to right (flavor, flag, channel
        // group D, manufacturer) and stops at the first false one.
        return isPrimaryBuild() && flagAvailable && checkChannelGroupD(context) && isManufacturerMatch();
    }

    /**
     * Maps the build flavor to a code through seven comparisons tried in order, returning on the
     * first match; the context argument is not read, so the result depends only on
     * AppConfig.flavor.
     */
    public static String getChannelCode(Context context) {
        String channel = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached for any flavor that matched none of the seven comparisons above.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Walks the flavor through seven ordered comparisons in the same way as getChannelCode, but
     * returns a name rather than a code, with its own fallback when nothing matches.
     */
    public static String getChannelName() {
        String channel = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Delegates entirely to the provider held by the ComponentManager singleton; no channel or
     * flavor value from this class takes part.
     */
    public static boolean isCoreConditionMet() {
        return ComponentManager.Companion.getInstance().getProvider().isEnabled();
    }

    /**
     * True when the channel equals any one of eight values, which are decoded anew on every call.
     * equals is called on the channel, so a null channel throws rather than returning false.
     */
    public static boolean checkChannelGroupE(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefixChannel = prefix + channel;
            return true;
        }
        return false;
    }

    /**
     * Same eight-value membership test as checkChannelGroupE, with its own set of values and the
     * same null behaviour.
     */
    public static boolean checkChannelGroupA(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefixChannel = prefix + channel;
            return true;
        }
        return false;
    }

    /**
     * Same eight-value membership test again; isKnownChannel tries this group after groups C, D
     * and A.
     */
    public static boolean checkChannelGroupB(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefixChannel = prefix + channel;
            return true;
        }
        return false;
    }

    /**
     * True when the flavor equals one of four values; the ifs act as a plain OR, so their order
     * does not change the result.
     */
    public static boolean isPrimaryBuild() {
        String channel = AppConfig.flavor;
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
     * Exact, case-sensitive comparison with the manufacturer string the device reports in
     * Build.MANUFACTURER.
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Builds a new two-element list on each call. The first entry is the code for the current
     * flavor, looked up through the application from AppUtils3, and the second is expectedChannel.
     * The two entries can be equal, since no duplicate check is made.
     */
    public static List<String> getChannelList() {
        List<String> channels = new ArrayList<>();
        Context context = AppUtils3.getApplication();
        String channel = getChannelCode(context);
        channels.add(channel);
        channels.add(expectedChannel);
        return channels;
    }

    /**
     * 是否是已知的渠道包
     */
    public static boolean isKnownChannel(Context context) {
        // Checks the twelve-entry list first, then groups C, D, A, B and E, returning at the first
        // hit; each group check fetches the channel again. ArrayList.contains accepts a null
        // channel, but the group checks that follow would then throw.
        if (knownChannels.contains(ChannelHelper.getChannel(context))) {
            return true;
        }
        if (checkChannelGroupC(context)) {
            return true;
        }
        if (checkChannelGroupD(context)) {
            return true;
        }
        if (checkChannelGroupA(context)) {
            return true;
        }
        if (checkChannelGroupB(context)) {
            return true;
        }
        if (checkChannelGroupE(context)) {
            return true;
        }
        return false;
    }

    /**
     * Eight-value membership test; it is the first group isKnownChannel tries after the list.
     */
    public static boolean checkChannelGroupC(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefixChannel = prefix + channel;
            return true;
        }
        return false;
    }

    /**
     * Eight-value membership test that isDeviceTrusted requires, alongside the flavor, flag and
     * manufacturer conditions.
     */
    public static boolean checkChannelGroupD(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefixChannel = prefix + channel;
            return true;
        }
        return false;
    }

    static {
        // Runs after the three constant fields above are set, because static initialisers execute
        // in textual order. The list is private but mutable, and the order of entries does not
        // matter to isKnownChannel, since contains only reports whether a value is present.
        knownChannels = new ArrayList<>();
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Assembles route and web-link strings for the app's router and opens a few routes directly. Most
 * builders follow one shape: a decoded prefix constant, then URLEncoder.encode of the environment
 * tag from DeviceInfo.getSourceTag(DebugConfig.isDebug()) plus a path constant and any caller
 * values, so caller text ends up percent-encoded inside the outer link. The tag is fetched again
 * on every call and never stored, so results follow the current debug state. A few builders add a
 * second, doubly encoded copy of the link, and the navigate and open methods hand routes to
 * ARouter or RouterUtils instead of returning them.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Has only static members and keeps no instance state.
 */
public class UrlBuilder {
    /**
     * Each constant below is computed once, in declaration order, when the class is initialized,
     * by passing a pair of byte arrays to StringDecoder.decode; public ones can be read by other
     * classes, private ones feed only the builders here.
     */
    public static final String defaultBaseUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String hostPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logQueryPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String routePrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String indexSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String keyPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String indexPagePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read by buildIndexedUrl, which adds a decoded separator and a count after it.
     */
    public static final String indexPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefixPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String searchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tabQuery = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String devicePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String numericPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchListPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String mediaPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String channelPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sourcePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String galleryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String categoryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String linkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formatPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String mediaSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String itemPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String searchPathAlt = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String urlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPage = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Start of the tab link in buildFormattedUrl, used with or without a format segment.
     */
    public static final String tabPathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String categoryListPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String basePathAlt = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String checkedPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String pairQueryPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String imagePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String profilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uriPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Builds the route from the current tag plus a decoded path and passes it to
     * RouterUtils.openRouteWithArgs with null as the second argument; nothing is returned.
     */
    public static void openPage() {
        RouterUtils.openRouteWithArgs(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The raw path interleaves the tag, devicePrefix and decoded separators with deviceCode,
     * binId, shelfId and withError, and only that whole path is encoded after the prefix. Doubles
     * go through Double.toString, so binId 3 gives "3.0" and 0.5 gives "0.5"; withError adds
     * "true" or "false".
     */
    public static String buildQueryWithCoords(String deviceCode, double binId, double shelfId, boolean withError) {
        StringBuffer encodedPath = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String path = new StringBuffer(DeviceInfo.getSourceTag(DebugConfig.isDebug())).append(devicePrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(deviceCode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(binId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(shelfId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(withError).toString();
        // URLEncoder.encode without a charset uses the platform default and turns a space into '+'
        // and a '/' in deviceCode into %2F.
        encodedPath.append(URLEncoder.encode(path));
        return encodedPath.toString();
    }

    /**
     * Same assembly as buildQueryWithCoords but with int coordinates, so binId 3 is appended as
     * "3" rather than "3.0"; callers must pick the method whose number form the receiver expects.
     */
    public static String buildParamizedUrl(String deviceCode, int binId, int shelfId, boolean withError) {
        StringBuffer encodedPath = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String path = new StringBuffer(DeviceInfo.getSourceTag(DebugConfig.isDebug())).append(devicePrefix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(deviceCode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(binId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(shelfId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(withError).toString();
        encodedPath.append(URLEncoder.encode(path));
        return encodedPath.toString();
    }

    /**
     * Shares searchSuffix with buildUrlWithPayload; this form stops at the suffix, while the other
     * adds a separator and a payload.
     */
    public static String encodedHostUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + searchSuffix);
    }

    /**
     * basePath is inserted unencoded between the prefix and two decoded constants, so its
     * characters reach the link as given; only the tag, indexSuffix and index are encoded. An
     * index of 7 adds "7" and -1 adds "-1", and URLEncoder leaves '-' unchanged.
     */
    public static String buildUrlWithIndex(String basePath, int index) {
        StringBuffer urlBuilder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        urlBuilder.append(basePath)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + indexSuffix + index));
        return urlBuilder.toString();
    }

    public static String encodedPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String encodedHomeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + channelPath);
    }

    /**
     * suffix follows urlPath with no separator and is encoded with it, so "a&b" becomes "a%26b".
     */
    public static String buildUrlWithSuffix(String suffix) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + urlPath + suffix);
    }

    public static String buildLogUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + logPath);
    }

    public static String buildSearchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + listSuffix);
    }

    /**
     * Compares the current tag for exact, case-sensitive equality with one decoded constant and
     * returns one of two decoded constants; any other tag gets the second.
     */
    public static String pickEnvironmentValue() {
        return DeviceInfo.getSourceTag(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Chooses by DeviceInfo.isMainChannel, not by the debug tag, and neither branch includes the
     * source tag, so the result depends on the channel alone.
     */
    public static String buildEncodedPlatformUrl() {
        String baseFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (DeviceInfo.isMainChannel()) {
            return baseFlag + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseFlag + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildChannelUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + linkPath);
    }

    /**
     * param2 is written first and param1 second, each after its own decoded separator, opposite to
     * the parameter order. Neither is encoded on its own; the whole string is encoded once, so an
     * '&' or '=' inside a value becomes %26 or %3D.
     */
    public static String buildTwoParamUrl(String param1, String param2) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + pairQueryPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + param2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1);
    }

    /**
     * Returns the tag plus prefixPath with no prefix and no encoding; buildEncodedBaseUrl wraps
     * this same value.
     */
    public static String buildBaseUrl() {
        return DeviceInfo.getSourceTag(DebugConfig.isDebug()) + prefixPath;
    }

    /**
     * Unlike the one-argument encode calls, this names its charset through a decoded constant, so
     * an unknown name throws UnsupportedEncodingException; the trace is printed and encodedUrl is
     * left null before it is appended to routePath.
     */
    public static String buildEncodedCharsetUrl() {
        String routePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedUrl;
        try {
            encodedUrl = URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + searchPath,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedUrl = null;
        }
        return routePath + encodedUrl;

    }

    /**
     * payload follows searchSuffix and a decoded separator and is encoded along with them; a null
     * payload is concatenated as the text "null".
     */
    public static String buildUrlWithPayload(String payload) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + searchSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
    }

    public static String buildDeviceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + categoryPath);
    }

    public static String buildPlatformUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + mediaPath);
    }

    /**
     * Uses the same linkPath as buildChannelUrl, adding a decoded separator and the keyword before
     * encoding.
     */
    public static String buildUrlWithKeyword(String keyword) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + linkPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword);
    }

    /**
     * Encodes the whole of buildBaseUrl, so a change to prefixPath shows up in both methods.
     */
    public static String buildEncodedBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildBaseUrl());
    }

    public static String buildTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + userPath);
    }

    /**
     * coords follows numericPath directly; Double.toString writes 1.5 as "1.5", 2 as "2.0" and 1e7
     * as "1.0E7", and URLEncoder passes all of these through unchanged.
     */
    public static String buildCoordinateUrl(double coords) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + numericPath + coords);
    }

    /**
     * Builds an ARouter postcard for a decoded path, attaches three boolean extras (true, false,
     * true) and one string extra holding param under decoded keys, then navigation() starts it;
     * the receiving page must read the same keys.
     */
    public static void navigateWithFlags(String param) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), param)
                .navigation();
    }

    /**
     * Nothing here is encoded and no prefix is added: the argument goes raw after profilePath, so
     * the result is a plain path, unlike the encoded form most builders return.
     */
    public static String buildPrefixedUrl(String prefix) {
        return DeviceInfo.getSourceTag(DebugConfig.isDebug()) + profilePath + prefix;
    }

    public static String buildSuffixedUrl(String suffix) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + searchPathAlt + suffix);
    }

    // The flag is sent as 1 or 0
    public static String buildIndexedFlagUrl(int flagIndex, boolean isEnabled) {
        // The index and the 0 or 1 each follow a decoded separator after formatPath, so flagIndex
        // 2 with isEnabled true appends "2" and then "1" before the whole string is encoded.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + formatPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isEnabled ? 1 : 0));
    }

    /**
     * Same channel test as buildEncodedPlatformUrl, but returns one of two decoded constants as
     * is, without encoding.
     */
    public static String pickEnvironmentPath() {
        if (DeviceInfo.isMainChannel()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Uses apiPath as buildEncodedKeyUrl does, so a change to apiPath affects both methods.
     */
    public static String buildEncodedAuthUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + apiPath);
    }

    public static String buildEncodedUserUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + imagePath);
    }

    /**
     * Passes null, which the TextUtils.isEmpty check in buildFormattedUrl treats like an empty
     * format, so the tab link gets no format segment.
     */
    public static String buildDefaultUrl() {
        return buildFormattedUrl(null);
    }

    public static String buildEncodedKeyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + apiPath);
    }

    // Prefix plus the encoded target, followed by a second part carrying the whole link encoded
    public static String buildSignedUrl() {
        // httpPrefix stays literal at the front, but in the second part it is encoded together
        // with signUrl, so a ':' or '/' in it becomes %3A or %2F there.
        String httpPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signUrl = DeviceInfo.getSourceTag(DebugConfig.isDebug()) + basePathAlt;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(httpPrefix + signUrl);
        return httpPrefix + URLEncoder.encode(signUrl) + signature;
    }

    public static void openMainPage() {
        RouterUtils.openRouteWithArgs(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedMediaUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + mediaSuffix);
    }

    /**
     * Writes the finished link at error level under a decoded tag before returning it; the logged
     * text is a decoded label followed by the same string that is returned, since both encode the
     * same trxPath.
     */
    public static String logAndBuildUrl() {
        String exportPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String trxPath = DeviceInfo.getSourceTag(DebugConfig.isDebug()) + logQueryPath;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exportPrefix + URLEncoder.encode(trxPath));
        return exportPrefix + URLEncoder.encode(trxPath);
    }

    public static String buildFormattedUrl(String format) {
        // A null or empty format yields just the encoded tab path; otherwise a decoded separator
        // and the format are added before encoding.
        String currentTab = TextUtils.isEmpty(format) ? URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + tabPathPrefix) :
                URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + tabPathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
        // The encoded tab is a String.format argument, so '%' signs produced by encoding are not
        // read as format specifiers; only the decoded template is parsed.
        String urlPart = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTab);
        // urlPart is encoded a second time, so each '%' already in it becomes %25: a '/' that
        // reads %2F in urlPart appears as %252F here. The result is the plain urlPart followed by
        // this encoded copy.
        String encodedPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPart);
        return urlPart + encodedPart;
    }

    /**
     * ConfigKeys.setting35 is appended raw after tabQuery and encoded along with it.
     */
    public static String buildEncodedTabUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + tabQuery + ConfigKeys.setting35);
    }

    public static String buildEncodedImageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + galleryPath);
    }

    /**
     * idParam follows itemPath with no separator, so 12 appends "12" before encoding.
     */
    public static String buildUrlWithId(int idParam) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + itemPath + idParam);
    }

    public static String buildEncodedSearchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + searchListPath);
    }

    public static String buildEncodedStatusUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + statusPath);
    }

    public static String buildEncodedCategoryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + categoryListPath);
    }

    public static String buildEncodedSourceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + sourcePath);
    }


    /**
     * Five arguments fill the decoded template in order: tag, uriPath, param1, param2, param3.
     * Uri.encode then escapes the whole result, writing a space as %20 rather than the '+'
     * URLEncoder gives elsewhere in this class, and keeping letters, digits, '-', '_', '.' and
     * '~'.
     */
    public static String buildUriFormattedUrl(String param1, String param2, long param3) {
        String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});

        return charset + Uri.encode(String.format(template, DeviceInfo.getSourceTag(DebugConfig.isDebug()), uriPath, param1, param2, param3));
    }

    /**
     * Same two-part layout as buildSignedUrl: indexId follows indexPagePath and a decoded
     * separator, so 42 adds "42", and the link is then encoded once alone and once with
     * httpProtocol in front.
     */
    public static String buildSignedIndexUrl(int indexId) {
        String httpProtocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = DeviceInfo.getSourceTag(DebugConfig.isDebug()) + indexPagePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + indexId;
        String signUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(httpProtocol + baseUrl);

        return httpProtocol + URLEncoder.encode(baseUrl) + signUrl;
    }

    /**
     * Assembles the same expressions as buildSignedIndexUrl from indexPagePath, so a change to
     * that path or its separator affects both methods.
     */
    public static String buildCheckedIndexUrl(int indexId) {
        String httpProtocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = DeviceInfo.getSourceTag(DebugConfig.isDebug()) + indexPagePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + indexId;
        String signUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(httpProtocol + baseUrl);

        return httpProtocol + URLEncoder.encode(baseUrl) + signUrl;
    }

    public static String buildEncodedDetailUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + detailPath);
    }

    /**
     * count follows indexPath and a decoded separator; a negative count keeps its '-' because
     * URLEncoder leaves it unchanged.
     */
    public static String buildIndexedUrl(int count) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + indexPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
    }

    /**
     * Same shape as openPage and openMainPage, differing only in the decoded path constant.
     */
    public static void openHomePage() {
        RouterUtils.openRouteWithArgs(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + keyPath);
    }

    public static String buildEncodedFeedUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + signPath);
    }

    /**
     * Same two-part layout as buildSignedUrl, built on checkedPath in place of basePathAlt.
     */
    public static String buildSignedUrlPair() {
        String httpPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signedUrlPart = DeviceInfo.getSourceTag(DebugConfig.isDebug()) + checkedPath;
        String encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(httpPrefix + signedUrlPart);

        return httpPrefix + URLEncoder.encode(signedUrlPart) + encodedUrl;
    }

    public static String buildEncodedTagUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo.getSourceTag(DebugConfig.isDebug()) + tokenPath);
    }

    /**
     * Leaves out the source tag, like buildEncodedPlatformUrl: ConfigKeys.setting35 sits between
     * two decoded constants, so the result does not change with the debug state.
     */
    public static String buildEncodedEndpointUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigKeys.setting35
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends two int extras under decoded keys, channelId first and contentId second, on a decoded
     * ARouter path; the receiver must read the same keys.
     */
    public static void navigateWithIds(int channelId, int contentId) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), contentId)
                .navigation();
    }

    /**
     * A plain substring test against signPath, the constant buildEncodedFeedUrl appends; a null
     * path throws NullPointerException from contains.
     */
    public static boolean isPathMatch(String path) {
        return path.contains(signPath);
    }
}

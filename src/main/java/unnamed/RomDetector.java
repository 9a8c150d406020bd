/*
 * Reads two system properties once, when the class loads, and answers yes-or-no questions about
 * the device from them and from android.os.Build fields. The static block fills systemProperty and
 * romProperty through readBuildProperty. That method tries a Properties set first, loaded from a
 * file under the system root only below API 26, then falls back to a getter found by reflection;
 * the value comes back lower-cased or null. The public checks compare these cached values and the
 * device's brand, model, board and manufacturer against decoded strings. The version checks parse
 * numbers out of romProperty and also require isKnownDevice, and screen size is worked out once
 * and cached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {
    private static final String manufacturerMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String boardMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propertyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romMarker = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String modelMarker = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String modelMarkerTwo = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String brandMarker = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Matched exactly against Build.BOARD by boardInList; when no entry matches, isKnownDevice
     * depends on hasRomMarker alone.
     */
    private static final String[] knownBoards = {};

    /**
     * Set after the first isLargeScreenCached call, so the Context passed on that call decides
     * largeScreenValue for all later calls.
     */
    private static boolean largeScreenCached;
    private static boolean largeScreenValue;

    /**
     * Lower-cased value of the second property read at class load, or null; it is searched for
     * romMarker and parsed for version numbers.
     */
    private static String romProperty;
    /**
     * Lower-cased once at class load, using the default locale; every brand check reads this copy
     * rather than Build.BRAND.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    /**
     * Lower-cased value of the first property read at class load, or null when neither the file
     * nor the getter supplied it.
     */
    private static String systemProperty;

    static {
        try {
            Properties prop = new Properties();
            // Older releases: read the properties file from the system root first
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    // From API 26 on, prop stays empty, so readBuildProperty always falls through
                    // to the reflected getter.
                    prop.load(fis);
                } catch (Exception e) {
                    // A missing or unreadable file is only logged; the reflective lookup below
                    // still runs.
                    ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    CloseUtil.closeQuietly(fis);
                }
            }
            try {
                byte[] classNameSeq = new byte[]{80, 90, 93, 65, 94, 90, 81, 30, 89, 67, 31, 103, 64, 64, 69, 86, 88, 96, 68, 95, 65, 81, 75, 71, 88, 86, 70};
                byte[] classNameKeys = new byte[]{};
                String className = StringDecoder.decode(classNameSeq, classNameKeys);
                Class<?> c = Class.forName(className);
                byte[] reflectiveMethodDecode = new byte[]{};
                byte[] reflectiveMethodKeys = new byte[]{};
                String methodName = StringDecoder.decode(reflectiveMethodDecode, reflectiveMethodKeys);
                Class[] methodParams = new Class[]{String.class};
                // The method must be declared on that class with exactly one String parameter, as
                // given in methodParams.
                Method getStringMethod = c.getDeclaredMethod(methodName, methodParams);
                byte[] property1Decode = new byte[]{67, 91, 23, 94, 88, 70, 92, 30, 67, 89, 31, 66, 92, 65, 66, 90, 90, 94, 24, 94, 80, 89, 92};
                byte[] property1Keys = new byte[]{};
                String property1Key = StringDecoder.decode(property1Decode, property1Keys);
                RomDetector.systemProperty = readBuildProperty(prop, getStringMethod, property1Key);
                byte[] property2Decode = new byte[]{67, 91, 23, 81, 68, 90, 89, 84, 24, 84, 88, 71, 73, 95, 80, 74, 27, 89, 82};
                byte[] property2Keys = new byte[]{};
                String property2Key = StringDecoder.decode(property2Decode, property2Keys);
                RomDetector.romProperty = readBuildProperty(prop, getStringMethod, property2Key);
            } catch (Exception e) {
                // A failed class or method lookup leaves both fields null, which the equals checks
                // and hasRomMarker treat as no match.
                ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable thrown) {
            // Anything thrown outside the inner catches leaves the static initializer unchanged;
            // the JVM then reports it as a class initialization failure.
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(x).
        throw (T) th;
    }

    public static boolean isPropertyMatchOne()
    {
        String romProp = StringDecoder.decode(new byte[]{}, new byte[]{});
        String propertyHaystack = RomDetector.systemProperty;
        // Calling equals on the decoded constant makes a null systemProperty give false instead of
        // throwing.
        return romProp.equals(propertyHaystack);
    }


    public static boolean isPropertyMatchTwo()
    {
        String romProp = StringDecoder.decode(new byte[]{}, new byte[]{});
        String propertyHaystack = RomDetector.systemProperty;
        return romProp.equals(propertyHaystack);
    }

    // Looks the key up in the loaded properties, then through the reflected getter
    @Nullable
    private static String readBuildProperty(Properties props, Method m, String key) {
        String value = props.getProperty(key);
        if (value == null) {
            try {
                // The getter is static, so the receiver is null; any invocation failure leaves
                // value null.
                value = (String)m.invoke(null, key);
            } catch (Exception ignored) {
                ;
            }
        }

        // Lower-casing here lets callers compare against lower-case constants regardless of the
        // device's casing; null passes through.
        return value != null ? value.toLowerCase() : value;
    }

    public static boolean isPropertyMatchThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(systemProperty);
    }

    public static boolean isBrandSpecial() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @TargetApi(19)
    private static boolean checkOpAllowed(Context context, int opMode) {
        if (Build.VERSION.SDK_INT >= 19) {
            // The decoded service name must map to the AppOpsManager service, or the cast fails.
            AppOpsManager manager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                Class clazz = manager.getClass();
                String methodName = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Looked up on the manager's runtime class as (int op, int uid, String package).
                Method method = clazz.getDeclaredMethod(methodName, int.class, int.class, String.class);
                // A returned mode of 0, AppOpsManager.MODE_ALLOWED, counts as allowed; outside a
                // binder call getCallingUid() is this process's own uid.
                boolean allowed = (Integer)method.invoke(manager, opMode, Binder.getCallingUid(), context.getPackageName()) == 0;
                return allowed;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Below API 19, or when reflection fails, the op is reported as not allowed.
        return false;
    }

    public static boolean isPropertyMatchFour()
    {
        String romProp = StringDecoder.decode(new byte[]{}, new byte[]{});

        String propertyHaystack = RomDetector.systemProperty;
        return romProp.equals(propertyHaystack);
    }

    public static boolean isLegacyVersionDevice() {
        if (RomDetector.romProperty == null || RomDetector.romProperty.equals("")) {
            return false;
        }
        boolean matched = false;
        // Only the first match of the decoded pattern in romProperty is used.
        Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(
                        RomDetector.romProperty);
        if(matcher.find()) {
            String str = matcher.group();
            if ( str == null || str.equals("")) {
            } else {
                String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the leading piece counts, and it must be all digits for parseInt; e.g.
                // pieces "7" and "1" give 7 < 8, so matched becomes true.
                if (split.length >= 1
                        && Integer.parseInt(split[0]) < 8){
                    matched = true;
                }
            }
        }
        // True only when the leading version number is below 8 and isKnownDevice also holds.
        return !isKnownDevice() || !matched ? false : true;
    }

    public static boolean isManufacturerMatch() {
        // An exact comparison, not a substring test, against the lower-cased manufacturer.
        String toCheck = Build.MANUFACTURER.toLowerCase();
        String haystack = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return toCheck.equals(haystack);
    }

    public static boolean isPropertyMatchFive()
    {
        String itemToMatchAg = StringDecoder.decode(new byte[]{}, new byte[]{});
        return itemToMatchAg.equals(RomDetector.systemProperty);
    }

    private static boolean isLargeScreen(Context context) {
        // 0xf selects the size bits of screenLayout, so only LARGE and XLARGE pass; SMALL, NORMAL
        // and UNDEFINED do not.
        int screenSize = context.getResources().getConfiguration().screenLayout & 0xf;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFlagSetOnApp(Context context){
        // From KitKat on, the answer comes from checkOpAllowed with op code 24 for this package.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) return checkOpAllowed(context, 24);
        else {
            // Before app-ops, check the application flag directly
            try {
                // The bit test needs all bits of 0x8000000 set in the application's flags.
                if ((context.getApplicationInfo().flags & 0x8000000) == 0x8000000) {
                    return true;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean hasRomMarker() {
        // isEmpty rejects both null and empty before the substring test.
        return !TextUtils.isEmpty(romProperty) && romProperty.contains(romMarker);
    }

    public  static boolean isModelMatch() {
        // The model is lower-cased first, so modelMarker can only match if it is itself
        // lower-case.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarker);
    }

    public static boolean isBrandMatch() {
        String brandHaystack = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String brandHaystackTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Substring tests, so a brand that contains either decoded value matches.
        if (brand.contains(brandHaystack) || brand.contains(brandHaystackTwo) )
            return true;
        else
            return false;
    }

    public static boolean isBrandContains() {
        String input = brand;
        String brandHaystack = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (input.contains(brandHaystack))
            return true;
        else
            return false;
    }

    public static  boolean isModelContainsMarker()
    {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarkerTwo);
    }

    private static boolean boardInList(String[] boards) {
        // Unlike brand and model, the board is compared case-sensitively and without lower-casing.
        String board = Build.BOARD;
        if (board == null) {
            return false;
        } else {
            String[] boardList = boards;
            int count = boards.length;

            for(int index = 0; index < count; ++index) {
                String b = boardList[index];
                if (board.equals(b)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static boolean isKnownDevice() {
        // Either an exact board match or romMarker inside romProperty marks the device as known.
        return boardInList(knownBoards) || hasRomMarker();
    }

    public static boolean hasSystemProperty() {
        return !TextUtils.isEmpty(systemProperty);
    }

    public static boolean isLollipopMr1Plus() {
        // Starts true, so a missing property, no pattern match, or a match that does not split
        // into exactly three pieces leaves the result to isKnownDevice alone.
        boolean matched = true;
        if (RomDetector.romProperty != null && !RomDetector.romProperty.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .matcher(RomDetector.romProperty);
            if (matcher.find())  {
                String str = matcher.group();
                if (str == null || str.equals("")) {
                } else {
                    String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Three pieces a, b, c are compared against 5, 2, 4. a below 5 fails, a of 5
                    // with b below 2 fails, and 5, 2 with c below 4 fails. E.g. 5, 2, 3 fails,
                    // while 5, 2, 4, then 5, 3, 0 and 6, 0, 0 pass.
                    if ( split.length == 3 ) {
                        if ( Integer.parseInt(split[0]) >= 5 ) {
                            if ( Integer.parseInt(split[0]) == 5 ) {
                                if ( Integer.parseInt(split[1]) >= 2 ) {
                                    if ( Integer.parseInt(split[1]) == 2 ) {
                                        if ( Integer.parseInt(split[2]) < 4 ) {
                                            matched = false;
                                        }
                                    }
                                } else {
                                    matched = false;
                                }
                            }
                        } else {
                            matched = false;
                        }
                    }
                }
            }
        }
        // Same final gate as isLegacyVersionDevice: the version test only counts on a known
        // device.
        return !isKnownDevice() || !matched ? false : true;
    }

    public static boolean isLargeScreenCached(Context context) {
        // The first call computes and stores the answer; later calls return the stored value, even
        // when given a different Context.
        if (!RomDetector.largeScreenCached) {
            RomDetector.largeScreenValue = isLargeScreen(context);
            RomDetector.largeScreenCached = true;
        }

        return RomDetector.largeScreenValue;
    }

    public static boolean brandContainsMarker() {
        // Substring test against the lower-cased brand, so brandMarker must be lower-case to
        // match.
        return brand.contains(brandMarker);
    }

}

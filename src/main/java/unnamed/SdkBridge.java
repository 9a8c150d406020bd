/*
 * Reaches SDK components only through reflection, looking up classes and methods by names that
 * StringDecoder produces at run time. init and queryConfig fetch an instance from a static
 * no-argument method and then call an instance method on it. bindActivity instead builds its
 * object through a constructor taking the Activity. Each reflective failure is caught and its
 * stack trace printed, and the method falls back to its default (null or -1) instead of throwing.
 * getConfigInt and getConfigString both go through queryConfig.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class SdkBridge {


    public static void init(Application application){
        long len = System.currentTimeMillis();
        try {
            Class<?> calzz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = calzz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // Invoking with a null receiver works only for a static method, and its return value
            // becomes the receiver for the Application call below.
            Object obj = method.invoke(null);

            method = calzz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            method.setAccessible(true);
            // An exception from either lookup or either call lands in the catch, so init can leave
            // the target uninitialised without the caller learning of it.
            method.invoke(obj, application);

        } catch (Exception e) {

            e.printStackTrace();
        }


        len = System.currentTimeMillis() - len;
        if (len > 1705300618703L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    public static int getConfigInt() {
        long len = System.currentTimeMillis();
        // The result stays -1 when the query returns null, fails, or yields text that
        // Integer.parseInt rejects. For example, "42" gives 42, while "4x" throws
        // NumberFormatException, which is caught and leaves -1.
        int ret = -1;
        try {
            String value = queryConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                ret = Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        len = System.currentTimeMillis() - len;
        if (len > 1705300618703L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static LogConfigE[] loadLogConfigs() {

        long len = System.currentTimeMillis();
        LogConfigE[] LogConfigEArr = null;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object obj = null;
            // The static method's result is cast to LogConfigE[]; any other return type throws
            // ClassCastException, which is caught below and leaves null.
            LogConfigEArr = (LogConfigE[]) method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();

        }
        len = System.currentTimeMillis() - len;
        if (len > 1705300618703L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return LogConfigEArr;
    }

    public static String getConfigString() {

        long len = System.currentTimeMillis();
        // Passing null as the default means a missing value comes back as null, the same as a
        // failed lookup.
        String ret = queryConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618703L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void bindActivity(Activity activity) {

        long len = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor<?> myConstructor = cls.getDeclaredConstructor(Activity.class);

            // The instance is used only for the single call below and is not kept, so each
            // bindActivity call builds a fresh one.
            Object obj =  myConstructor.newInstance(activity);

            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(obj);

        } catch (Exception e) {
            e.printStackTrace();
        }
        len = System.currentTimeMillis() - len;
        if (len > 1705300618703L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    private static String queryConfig(String key, String defaultValue) {
        long len = System.currentTimeMillis();
        String invokeRes = null;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // This first method is not made accessible, so it must be reachable from this class
            // without setAccessible; it is invoked statically to obtain the receiver.
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object allocObjRes = method.invoke(null);


            method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            // key and defaultValue are forwarded unchanged, whatever the target returns is cast to
            // String, and any failure leaves invokeRes null.
            invokeRes = (String) method.invoke(allocObjRes, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        len = System.currentTimeMillis() - len;
        if (len > 1705300618703L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeRes;
    }



}

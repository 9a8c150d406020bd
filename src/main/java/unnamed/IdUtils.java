/*
 * Reads the device id on each call from ParamsBuilder, using the application that AppSdk holds.
 */
package unnamed;

/**
 * 竞价请求里的设备标识
 */
public class IdUtils {

    public static String getDeviceId() {
        return ParamsBuilder.getUniqueId(AppSdk.getApplication());
    }
}

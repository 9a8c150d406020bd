/*
 * One result callback carrying a success flag and the chosen user id.
 */
package unnamed;

/** Told by DeviceIdManager whether the device id query succeeded, with the user id it selected. */
public interface AdListener3 {
    void onResult(boolean success, String userId);
}

/*
 * Decides a yes/no result for a response. A shared stored flag wins when it is true; otherwise the
 * response's valid field decides. check calls loadStatus first, which either waits briefly for the
 * static flag or reads it from the secondary preferences store.
 */
package unnamed;

public class StartupChecker implements DialogConfig {

    /**
     * Shared by all instances. Null means not yet known; once set, it is not read from storage
     * again.
     */
    public static Boolean storedFlag;

    public void loadStatus() {
        // When the store has no flag, this polls the static field up to 20 times at 50 ms each,
        // about one second in all. It stops early once the field is non-null; an interrupt is
        // printed and polling continues.
        if (!SettingsStore.getInstance().hasFlag()) {
            // Wait briefly for the flag to be filled in elsewhere
            for (int k = 0; k < 20 && storedFlag == null; k++) {
                try {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + k;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Read from storage only if not already cached. A missing key yields false.
            if (storedFlag == null) {
                storedFlag = SharedPrefStore
                        .openSecondaryStore(AppSdk.getApplication())
                        .getBoolean(StringDecoder.decode(new
                        byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + storedFlag;
        }
    }

    @Override
    public void check(AdResponse response, final Callbacks.ResultCallback callback) {
        this.loadStatus();

        // If storedFlag is true, the result is true whatever the response says. If it is false, or
        // still null after the wait, the result is response.valid.
        if (storedFlag != null && storedFlag) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            callback.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + response.valid;
            callback.onResult(response.valid);
        }

    }

}

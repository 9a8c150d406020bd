/*
 * Registers clicked ad apps with UninstallCleaner and reads the JSON it stores in MMKV. A package
 * that is not installed must appear in that JSON. A package the shadow package manager reports as
 * installed must not. The store is read only after a fixed wait, because the save happens later.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A clicked ad app that is not installed yet is kept as a click record; one already installed is not followed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadInstallTest {

    @Test
    public void clickedAppIsKeptUntilInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Utils and MMKV are initialised with the application before preInit is given the config
        // with allowed set.
        Utils.init(app);
        MMKV.initialize(app);
        AdConfig5 config = new AdConfig5();
        config.allowed = true;
        AppSdk.preInit(app, config);

        // BookRecord carries the clicked package name in its path field.
        UninstallCleaner.getInstance().register(TimestampedEntry.create(clicked("com.example.game")));
        waitForSave();
        assertTrue(stored().contains("com.example.game"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Installing through the shadow package manager makes the code under test see this package
        // as installed when it is registered.
        shadowOf(app.getPackageManager()).installPackage(installed);
        UninstallCleaner.getInstance().register(TimestampedEntry.create(clicked("com.example.installed")));
        waitForSave();
        // A plain substring check on the raw JSON works because neither package name contains the
        // other.
        assertFalse(stored().contains("com.example.installed"));
    }

    private static BookRecord clicked(String packageName) {
        BookRecord record = new BookRecord();
        record.setPath(packageName);
        return record;
    }

    private static String stored() {
        // The same decoded string serves as both the store name and the key.
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        String json = MmkvFactory2.openStore(hidden).decodeString(hidden);
        // A missing value comes back as null and becomes "", so contains simply returns false.
        return json == null ? "" : json;
    }

    private static void waitForSave() throws InterruptedException {
        // The test cannot tell when the save has finished. A save that takes longer than 1.5 s
        // makes the first check fail.
        Thread.sleep(1500);
    }
}

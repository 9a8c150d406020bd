package unnamed;

import static org.junit.Assert.assertEquals;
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

/** J22: an ad app that was clicked is kept as a click record until it is installed, then reported and dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadInstallTest {

    @Test
    public void clickRecordIsKeptUntilTheAppIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AdConfig5 config = new AdConfig5();
        config.allowed = true;
        AppSdk.preInit(app, config);
        ModuleRegistry.register(AppConfig.class.getCanonicalName(), TestAppConfig.class);
        ModuleRegistry.initAll(app);
        AnalyticsReporter.getInstance(app).refreshConfig();

        BookRecord clicked = new BookRecord();
        clicked.setPath("com.example.game");
        UninstallCleaner.getInstance().register(TimestampedEntry.create(clicked));
        waitForSave();
        assertTrue(stored().contains("com.example.game"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(installed);
        UninstallCleaner.getInstance().start3();
        waitForSave();
        assertFalse(stored().contains("com.example.game"));
    }

    private static String stored() {
        String json = MmkvFactory2.openStore("").decodeString("");
        return json == null ? "" : json;
    }

    private static void waitForSave() throws InterruptedException {
        Thread.sleep(1500);
    }
}

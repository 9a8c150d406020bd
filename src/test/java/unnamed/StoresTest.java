/*
 * Sets up the utility library, AppSdk and MMKV on a bare Application, then writes values to
 * SettingsStore and MmkvCache and reads them back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Values stored and read back through SettingsStore and the MMKV-backed stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoresTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // AppSdk.preInit with AdConfig5 runs before MMKV.initialize, and MMKV must be initialised
        // before any MMKV-backed store is read.
        AppSdk.preInit(app, new AdConfig5());
        MMKV.initialize(app);
    }

    @Test
    public void settingsStoreKeepsPreferenceAndMmkvValues() {
        SettingsStore store = SettingsStore.getInstance();
        // In a fresh sandbox the optional flag is unset, so the false read shows the default
        // before setFlagTrue changes it.
        assertFalse(store.isOptionalFlagSet());
        store.setFlagTrue();
        assertTrue(store.isOptionalFlagSet());

        // 42 and 7 are non-zero values chosen so that a read returning an unset value would not
        // match.
        store.saveLong(42L);
        assertEquals(42L, store.getStoredLong());

        store.setMmkvString("kept");
        assertEquals("kept", store.getMmkvString());
    }

    @Test
    public void mmkvCacheKeepsTokenAndNumber() {
        // The token and the number go through MmkvCache's static methods, with no instance to set
        // up.
        MmkvCache.saveToken("token-1");
        assertEquals("token-1", MmkvCache.getToken());
        MmkvCache.saveLongValue(7L);
        assertEquals(7L, MmkvCache.getLongValue());
    }
}

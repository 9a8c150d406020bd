/*
 * Tests the shared LogConfigManager: isLoggable answers true for muted category names, and
 * resetExcluding decides which categories are muted. Because the instance is a singleton, every
 * test ends by restoring the default muted set.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yao.guang.base.log.LogConfigE;

import org.junit.After;
import org.junit.Test;

/** LogConfigManager.isLoggable answers "muted": the default categories are muted until reset excludes them. */
public class LogConfigManagerTest {

    @After
    public void restoreDefaults() {
        // Passing null restores the default categories, so a test that unmutes one cannot affect
        // the next.
        LogConfigManager.getInstance().resetExcluding(null);
    }

    @Test
    public void defaultCategoriesAreMutedAndOthersNot() {
        LogConfigManager manager = LogConfigManager.getInstance();
        // A name that only contains AD_LOAD's value inside other text still counts as muted.
        assertTrue(manager.isLoggable("sdk_" + LogConfigE.AD_LOAD.getValue() + "_chain"));
        assertTrue(manager.isLoggable(LogConfigE.NET_REQUEST.getValue()));
        assertFalse(manager.isLoggable("quiz_video"));
        // A null name answers false rather than throwing.
        assertFalse(manager.isLoggable(null));
    }

    @Test
    public void resetExcludingUnmutesOnlyTheGivenCategories() {
        LogConfigManager manager = LogConfigManager.getInstance();
        // Only AD_LOAD is excluded here, so it is unmuted while PUSH, another default, stays
        // muted.
        manager.resetExcluding(new LogConfigE[]{LogConfigE.AD_LOAD});
        assertFalse(manager.isLoggable(LogConfigE.AD_LOAD.getValue()));
        assertTrue(manager.isLoggable(LogConfigE.PUSH.getValue()));
        manager.resetExcluding(null);
        // After the null reset, AD_LOAD is muted again.
        assertTrue(manager.isLoggable(LogConfigE.AD_LOAD.getValue()));
    }
}

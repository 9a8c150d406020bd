/*
 * Checks how AccountManager.finishLogin sets the shared singleton's logged-in state from the valid
 * flag of a ConfigData answer, together with an optional override.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    /**
     * Builds a status 200 answer that carries the token in requestId and the flag in valid.
     */
    private static ConfigData status(String token, boolean audit) {
        ConfigData data = new ConfigData();
        data.statusCode = 200;
        data.requestId = token;
        data.valid = audit;
        return data;
    }

    @Test
    public void auditFlagFromTheAnswerBlocksAdsUntilCleared() {
        AccountManager manager = AccountManager.getInstance();

        AccountManager.finishLogin(manager, status("t1", true), null);
        assertTrue(manager.isLoggedIn());
        assertEquals("t1", manager.getToken());

        // A later answer with valid false clears the state the first answer left on the same
        // singleton.
        AccountManager.finishLogin(manager, status("t2", false), null);
        assertFalse(manager.isLoggedIn());
    }

    @Test
    public void localOverrideWinsOverTheServerFlag() {
        AccountManager manager = AccountManager.getInstance();

        // A non-null third argument takes precedence over valid: FALSE means logged out even
        // though valid is true.
        AccountManager.finishLogin(manager, status("t3", true), Boolean.FALSE);

        assertFalse(manager.isLoggedIn());
    }
}

/*
 * Sets the user service's timeout to a stale moment and then to now, and counts how many
 * ImpressionCounter inits report a value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Counters under the app's start: the show counter behind AdDispatcher counts within a day of the user's time and keeps its count. */
@RunWith(RobolectricTestRunner.class)
public class ShowCounterTest {

    @Test
    public void showsCountOnlyWithinADayOfTheUsersTime() {
        UserService user = ModuleRegistry.get(UserService.class);
        List<String> reported = new ArrayList<>();

        // A timeout 25 hours in the past is more than a day old, so init reports nothing.
        user.setTimeout(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        new ImpressionCounter().init(reported::add);
        assertTrue(reported.isEmpty());

        // With the timeout at now, every init reports, whether on the same instance or a new one.
        // The third report is the first plus 2, so the count rises by one per init and is kept
        // outside any single counter object.
        user.setTimeout(System.currentTimeMillis());
        ImpressionCounter counter = new ImpressionCounter();
        counter.init(reported::add);
        counter.init(reported::add);
        new ImpressionCounter().init(reported::add);
        assertEquals(3, reported.size());
        assertEquals(Integer.parseInt(reported.get(0)) + 2, Integer.parseInt(reported.get(2)));
    }
}

/*
 * Replaces the stat database's DAO with a proxy that counts each call and throws
 * SQLiteDatabaseLockedException, then posts one stat. The stats handler's looper is then run for
 * 20 s so that the first try and both retries happen before the last lock error escapes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;

import com.yao.guang.statistics.cache.repository.StatDatabase_Impl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** A stat that meets a locked database is tried again after 3 s and once more after 5 s, then given up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatRetryTest {

    private final AtomicInteger inserts = new AtomicInteger();

    @Test
    public void lockedDatabaseIsRetriedTwiceThenGivenUp() throws Exception {
        TestModules.setUp(RuntimeEnvironment.getApplication());
        // The DAO field is swapped by reflection on the live database instance, so every DAO call
        // the stats code makes hits the proxy.
        Field dao = StatDatabase_Impl.class.getDeclaredField("statDao");
        dao.setAccessible(true);
        dao.set(StatDatabaseManager.getDatabase(), Proxy.newProxyInstance(StatDao.class.getClassLoader(),
                new Class<?>[]{StatDao.class}, (proxy, method, args) -> {
                    inserts.incrementAndGet();
                    throw new SQLiteDatabaseLockedException("locked");
                }));

        StatHandler stats = new StatHandler(null, null);
        // StatHandler's private handler field is read to reach the looper its work runs on.
        Field handler = StatHandler.class.getDeclaredField("handler");
        handler.setAccessible(true);
        stats.postStat("quiz_answer", new JSONObject());
        // the third try gives up: the stats thread throws the lock error
        assertThrows(SQLiteDatabaseLockedException.class,
                () -> shadowOf(((Handler) handler.get(stats)).getLooper()).idleFor(Duration.ofSeconds(20)));
        // Three calls are expected: the first try and the retries after 3 s and after 5 s.
        assertEquals(3, inserts.get());
    }
}

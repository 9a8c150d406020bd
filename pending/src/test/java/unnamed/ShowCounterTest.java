package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** J16 counters: the show counter behind AdDispatcher counts on and keeps its count across a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowCounterTest {

    @Test
    public void countMovesAndSurvivesANewCounter() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppSdk.preInit(app, new AdConfig5());
        List<String> reported = new ArrayList<>();

        ImpressionCounter counter = new ImpressionCounter();
        counter.init(reported::add);
        counter.init(reported::add);
        new ImpressionCounter().init(reported::add);

        assertEquals(3, reported.size());
        assertEquals(Integer.parseInt(reported.get(0)) + 2, Integer.parseInt(reported.get(2)));
    }
}

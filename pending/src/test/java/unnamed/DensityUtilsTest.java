package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DensityUtilsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void convertsBetweenDpAndPxAtTheScreenDensity() {
        assertEquals(30, DensityUtils.dpToPx(15));
        assertEquals(15, DensityUtils.pxToDp(30));
    }
}

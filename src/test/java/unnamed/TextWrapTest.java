package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Text broken into lines that fit a width, measured with the view's paint. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextWrapTest {

    @Test
    public void aWidthNarrowerThanOneCharacterPutsEachCharacterOnALineOfItsOwn() throws InterruptedException {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // on a thread of its own, so that a wrap that never ends fails the test instead of hanging it
        Thread wrap = new Thread(() -> TextFormatUtils.setWrappedText(view, "abc", 1));
        wrap.setDaemon(true);
        wrap.start();
        wrap.join(10_000);
        assertFalse("still wrapping after 10 s", wrap.isAlive());
        assertEquals("a\nb\nc", view.getText().toString());
    }
}

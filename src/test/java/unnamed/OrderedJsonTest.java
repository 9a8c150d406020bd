package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ordered JSON types (JsonArray, JsonObject) read JSON text and write it back in the same order. */
@RunWith(RobolectricTestRunner.class)
public class OrderedJsonTest {

    @Test
    public void arrayReadFromTextIsWrittenBackTheSame() throws Exception {
        String json = "[1,\"a\",{\"z\":[true,null],\"b\":2}]";

        JsonArray array = new JsonArray(json);

        assertEquals(json, array.toString());
        assertEquals(2, array.getJsonObject(2).opt("b"));
    }
}

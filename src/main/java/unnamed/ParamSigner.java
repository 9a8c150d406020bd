/*
 * Contract for turning a map of string request parameters into a signature string, with five
 * parameter key names held as constants in ParamKeys.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamSigner {

    interface ParamKeys {
        String paramKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String sign(@NonNull Map<String, String> params);
}

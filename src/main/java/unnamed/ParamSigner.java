package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamSigner {

    interface ParamKeys {
        String paramKey1 = StringCipher.decode(new byte[]{}, new byte[]{});
        String paramKey2 = StringCipher.decode(new byte[]{}, new byte[]{});
        String paramKey3 = StringCipher.decode(new byte[]{}, new byte[]{});
        String paramKey4 = StringCipher.decode(new byte[]{}, new byte[]{});
        String paramKey5 = StringCipher.decode(new byte[]{}, new byte[]{});
    }

    String sign(@NonNull Map<String, String> params);
}

/*
 * Wraps an immutable string. getValue and getRawValue both return it, and toString puts it between
 * two decoded strings, followed by Object's default text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TokenHolder {

    private final String value;

    public TokenHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getRawValue() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                + super.toString();
    }
}

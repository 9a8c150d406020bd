package unnamed;

public interface StringConstants {
    static final String KEY_ONE = StringDecoder.decode(new byte[]{},new byte[]{});

    static final String KEY_TWO =  StringDecoder.decode(new byte[]{},new byte[]{});

    static final String KEY_THREE =  StringDecoder.decode(new byte[]{},new byte[]{});
}

/*
 * Groups shared constants in nested interfaces: three tables of String labels, each produced by
 * StringDecoder.decode from a pair of byte arrays, and a set of int status codes. Fields declared
 * in an interface are implicitly public, static and final, and nested interfaces are implicitly
 * static. Callers therefore read them directly, as in ConstantsHolder.LabelTableA.encodedKeyA01,
 * without any instance.
 */
package unnamed;

public interface ConstantsHolder {

    /**
     * Twenty-five labels. Each value comes from a method call rather than a literal, so none is a
     * compile-time constant. All of them are computed together when this nested interface is first
     * initialized, and an exception thrown by decode at that point surfaces as an
     * ExceptionInInitializerError on first access.
     */
    public static abstract interface LabelTableA {
        static final String encodedKeyA01 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA02 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA03 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA04 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA05 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA06 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA07 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA08 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA09 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA10 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA11 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA12 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA13 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA14 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA15 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA16 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA17 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA18 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA19 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA20 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA21 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA22 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA23 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA24 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyA25 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ten labels built the same way as LabelTableA. This interface is initialized independently of
     * the other tables, so reading one of its fields runs only these ten decode calls.
     */
    public static abstract interface LabelTableB {
        static final String encodedKeyB01 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB02 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB03 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB04 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB05 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB06 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB07 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB08 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB09 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyB10 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three more decoded labels, computed on first access like the other tables.
     */
    public static abstract interface LabelTableC {
        static final String encodedKeyC01 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyC02 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        static final String encodedKeyC03 = StringDecoder
                .decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike the label tables, these are compile-time int constants, so the compiler copies their
     * values into each class that reads them. After changing a number, recompile every class that
     * uses it, or that class keeps the old value. The four codes are distinct and run from 1 to 4.
     */
    public static abstract interface StateCodes {
        static final int statusIdle = 1;

        static final int statusLoading = 2;

        static final int statusPending = 3;
        static final int statusFailed = 4;
    }
}

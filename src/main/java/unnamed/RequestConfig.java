/*
 * Holds a source name fixed at construction, a loader and a numeric value that callers set later,
 * and four shared strings decoded once when the class loads.
 */
package unnamed;

public class RequestConfig {

    public final String sourceName;
    public AdChainLoader sourceConfig;
    public double numericValue;

    public RequestConfig(String sourceName) {
        this.sourceName = sourceName;
    }

    public static final String constantOne = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String constantTwo = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String constantThree = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String constantFour = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

/*
 * Three id lists that stay null until the parser sets them.
 */
package unnamed;

import java.util.List;

/**
 * The id lists of a config answer (ConfigParser.parseResponse).
 */
public class ResponseData {
    public List<String> adIds;
    public List<String> bannerIds;
    public List<String> rewardIds;
}

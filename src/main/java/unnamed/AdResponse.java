/*
 * A mutable holder for one ad request's result, with public fields for the status code, the
 * request id, the ad data, the URLs, the message and retry or cache bookkeeping. isSuccess derives
 * the outcome from two fields.
 */
package unnamed;

import java.util.List;

public class AdResponse {
    public int statusCode;
    public String requestId;
    public AdRecord adData;
    public List<String> urls;
    public Boolean success;
    public String message;
    public boolean cached;
    public boolean finished;
    /**
     * Starts true, so a fresh response counts as successful until success or valid is set
     * otherwise.
     */
    public boolean valid = true;
    public int version = 1;
    public int retryCount;
    public long timestamp;

    public boolean isSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = this.success;
        // An explicit success value wins. If success is null, valid decides instead, so an
        // untouched response gives true, and success=false with valid=true gives false.
        boolean booleanValue = bool != null ? bool.booleanValue() : this.valid;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }

    /**
     * Named values for statusCode. The negative codes are for local or unknown failures.
     */
    public interface StatusCodes {
        int CODE_LOCAL_ERROR = -2;
        int CODE_OK = 200;
        int CODE_SERVER_ERROR = 500;
        int CODE_UNKNOWN = -1;
    }
}

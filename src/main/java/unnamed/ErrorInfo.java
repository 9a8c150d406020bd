/*
 * Mutable pair of an integer error code and a message, built either empty for use with the setters
 * or with both values at once.
 */
package unnamed;

public class ErrorInfo {
    private int code;
    private String message;

    public ErrorInfo() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }


    @Override
    public String toString() {
        // Joins the two decoded prefixes with the code and the message, then closes with a quote
        // and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' +
                '}';
    }
}

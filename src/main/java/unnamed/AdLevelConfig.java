/*
 * Turns a decoded level string into a numeric threshold and answers level checks against it, while
 * isEnabled and isOptedOut return fixed answers.
 */
package unnamed;

public class AdLevelConfig {

    private final int DEFAULT_LEVEL = 100;

    private int level = DEFAULT_LEVEL;

    private final boolean debugMode = false;

    private final boolean enabled = true;

    public AdLevelConfig() {
        parseLevel();
    }

    /**
     * Compares the decoded string with six decoded constants, mapping them in order to levels 7
     * down to 2; null or an unmatched value keeps the default 100.
     */
    private synchronized void parseLevel() {
        String adLevel = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (adLevel == null) {
            return;
        }

        if (adLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.level = 7;
        } else if (adLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.level = 6;
        } else if (adLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.level = 5;
        } else if (adLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.level = 4;
        } else if (adLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.level = 3;
        } else if (adLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.level = 2;
        }
    }

    /**
     * True when checkLevel is greater than or equal to the stored level: with level 7,
     * isAtLeast(7) is true and isAtLeast(6) false; with the default 100 only values of 100 or more
     * pass.
     */
    public final boolean isAtLeast(int checkLevel) {
        return checkLevel >= this.level;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isOptedOut() {
        return false;
    }

}

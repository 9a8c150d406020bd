/*
 * Immutable config built through the nested Builder. build copies the builder's current values, so
 * a builder can be changed and reused without affecting configs already built.
 */
package unnamed;

/** How the app's log printer formats a message: on/off, stack frames to skip and to show, and the tag. */
public class LogFormatConfig {
    public final boolean enabled;
    public final int startIndex;
    public final int maxCount;
    public final String tag;

    private LogFormatConfig(Builder builder) {
        enabled = builder.enabled;
        startIndex = builder.startIndex;
        maxCount = builder.maxCount;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Defaults when a setter is never called: enabled is true, no frames are skipped
         * (startIndex 0) and maxCount is 2.
         */
        private boolean enabled = true;
        private int startIndex;
        private int maxCount = 2;
        private String tag = "";

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder startIndex(int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        /**
         * There is no range check: the value is stored as given, negative numbers included.
         */
        public Builder maxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogFormatConfig build() {
            return new LogFormatConfig(this);
        }
    }
}

/*
 * Sends log messages to Android's Log at verbose, debug, info, warn and error levels, gated by a
 * static enabled flag and a per-tag answer from LogConfigManager. Each level method first calls
 * isLoggable, then makeTag to normalise the tag, and drops null messages. The verbose, debug and
 * info paths split long text into MAX_LENGTH pieces before the final write, and the info and error
 * paths can also append a line through FileUtils3. The banner, alias and exception methods route
 * back into these level methods. Most methods also time their own body and print the elapsed
 * milliseconds to standard output when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class Logger {

    public static final int MAX_CHUNKS = 4;
    /**
     * Size in characters of each piece written by the chunking loops, and also the length above
     * which splitting starts.
     */
    public static final int MAX_LENGTH = 4000;
    /**
     * makeTag returns tags that already start with this prefix unchanged, so the prefix is never
     * added twice.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Master switch, false by default, so nothing reaches Log until setEnabled(true) is called;
     * read by isLoggable and isEnabled without synchronisation.
     */
    private static boolean enabled = false;

    /**
     * Writes five info lines with the caller's text appended to the middle one. Each line goes
     * through info, so each line is gated and tagged on its own.
     */
    public static void infoBanner(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time since entry is compared with a fixed constant and printed only when it
        // is larger; every timed method repeats this pattern at each return point.
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike verbose, debug and info, the message is passed to Log.w whole, with no splitting.
     */
    public static void warn(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tag2 = makeTag(tag);
            // A null message returns early, after the same timing check, and writes nothing.
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.w(tag2, msg);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Same gating and null handling as the other level methods, but writes through Log.v with
     * chunking.
     */
    public static void verbose(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tag2 = makeTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Long messages are written in chunks of MAX_LENGTH first
            if (msg.length() > MAX_LENGTH) {
                int chunk = 0;
                // The counter runs 0 to 4, so at most five pieces of 4000 characters are written
                // here. A 10,000-character message gives two pieces and a 2,000-character tail. A
                // 30,000-character message gives five pieces, and the last 10,000 characters go
                // out in one call below.
                while (msg.length() > MAX_LENGTH && chunk <= 4) {
                    Log.v(tag2, msg.substring(0, MAX_LENGTH));
                    msg = msg.substring(MAX_LENGTH);
                    chunk++;
                }
            }
            // Writes whatever is left after the loop, which is everything when the message was
            // short enough to skip splitting.
            Log.v(tag2, msg);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false whenever enabled is false, without consulting LogConfigManager.
     */
    private static boolean isLoggable(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (enabled) {
            // The result is the negation of the config manager's answer. A tag passes only when
            // logging is enabled and LogConfigManager.isLoggable(tag) returns false.
            boolean z = !LogConfigManager.getInstance().isLoggable(tag);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Warn-level counterpart of infoBanner: five warn calls with the message appended to the
     * third.
     */
    public static void warnBanner(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        warn(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes writeToFile as false, so only Log.e is written.
     */
    public static void error(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        errorToFile(tag, msg, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info-level write with optional file output. The chunking and Log.i calls happen before the
     * file step.
     */
    public static void infoToFile(String tag, String msg, boolean writeToFile) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tag2 = makeTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LENGTH) {
                int chunk = 0;
                while (msg.length() > MAX_LENGTH && chunk <= 4) {
                    Log.i(tag2, msg.substring(0, MAX_LENGTH));
                    msg = msg.substring(MAX_LENGTH);
                    chunk++;
                }
            }
            // msg has been reassigned inside the loop, so here and in the file line below it holds
            // only the text left after chunking.
            Log.i(tag2, msg);
            // The file line joins two decoded pieces with the normalised tag and the message, and
            // ends with a CRLF pair.
            if (writeToFile) {
                FileUtils3.writeTextAsync(((DownloadConfig.StorageDirs) null).packageDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                        + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one of three results: a decoded default when the tag is null or empty, the tag
     * unchanged when it already starts with TAG_PREFIX, or a decoded prefix followed by the tag.
     */
    private static String makeTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and the empty string alike, so a null tag never reaches
        // startsWith.
        if (TextUtils.isEmpty(tag)) {
            String str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (tag.startsWith(TAG_PREFIX)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            String str2 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
    }

    /**
     * Debug write that passes the throwable to Log.d. A null message returns early, so the
     * throwable is not logged in that case either.
     */
    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tag2 = makeTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.d(tag2, msg, tr);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as debug, but the loop allows counter values 0 to 8. That is up to nine pieces, 36,000
     * characters, before the final write.
     */
    public static void debugLong(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String str = makeTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LENGTH) {
                int chunk = 0;
                while (msg.length() > MAX_LENGTH && chunk <= 8) {
                    Log.d(str, msg.substring(0, MAX_LENGTH));
                    msg = msg.substring(MAX_LENGTH);
                    chunk++;
                }
            }
            Log.d(str, msg);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * tr must be non-null because getMessage is called on it once the tag passes. A throwable with
     * no message goes to printStackTrace instead of Log. Otherwise the message is sent to error,
     * which checks isLoggable a second time.
     */
    public static void exception(String tag, Throwable tr) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String msg = tr.getMessage();
            if (msg == null) {
                tr.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the static flag read by isLoggable. The change affects all later calls from any
     * caller.
     */
    public static void setEnabled(boolean aEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        enabled = aEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new FileLogger on each call. The tag may be null.
     */
    public static FileLogger forTag(@Nullable String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        FileLogger fileLogger = new FileLogger(tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogger;
    }

    /**
     * Error-level write with optional file output. Unlike infoToFile it does not split long
     * messages.
     */
    public static void errorToFile(String tag, String msg, boolean writeToFile) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tag2 = makeTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tag2, msg);
            if (writeToFile) {
                FileUtils3.writeTextAsync(((DownloadConfig.StorageDirs) null).packageDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                        + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates with writeToFile as false, so output goes only to Log.i, chunked as in infoToFile.
     */
    public static void info(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        infoToFile(tag, msg, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Standard debug write. It allows up to five 4000-character pieces before the final Log.d, the
     * same limit as verbose and info.
     */
    public static void debug(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String str = makeTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LENGTH) {
                int chunk = 0;
                while (msg.length() > MAX_LENGTH && chunk <= 4) {
                    Log.d(str, msg.substring(0, MAX_LENGTH));
                    msg = msg.substring(MAX_LENGTH);
                    chunk++;
                }
            }
            Log.d(str, msg);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Untimed alias that forwards to info.
     */
    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * Untimed alias that forwards to debug.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }
}

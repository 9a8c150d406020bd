/*
 * Keeps one shared list of three compliance items, each with an order key and a checked flag. In
 * debug builds it shows a dialog listing the items once if any are still unchecked. Callers mark
 * items with markChecked(order) and query them with isChecked(order), both reaching the items
 * through the lazily built singleton. showIfNeeded is meant to be called again and again: it waits
 * until more than 20 seconds after its first call, then reads and sets a stored boolean flag, so
 * the dialog is skipped once that flag is set. describeItems supplies the dialog text, and most
 * public methods time themselves and print the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class ComplianceManager {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile ComplianceManager instance;
    /**
     * Filled once in the constructor with orders 0, 1 and 2. Lookups by order stop at the first
     * match, so orders must stay unique for every item to be reachable.
     */
    private List<ComplianceItem> items;
    /**
     * Elapsed-realtime timestamp of the first debug call to showIfNeeded. The value -1 means not
     * yet recorded, and any value not above zero is treated the same way.
     */
    private long firstSeenTime = -1;
    /**
     * Becomes true once the delayed check has run or the stored flag was found set. After that,
     * showIfNeeded returns at once for the rest of the process.
     */
    private boolean handled = false;
    /**
     * Each item starts unchecked, with ids 1 to 3 and orders 0 to 2. Titles and descriptions come
     * from StringDecoder.
     */
    private ComplianceManager() {
        this.items = new ArrayList<ComplianceItem>();
        items.add(new ComplianceItem(1, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new ComplianceItem(2, 1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new ComplianceItem(3, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * The outer null test keeps later calls lock-free, and the second test inside the lock stops
     * two threads that both saw null from building two instances. If construction throws, the
     * error is rethrown and instance stays null, so a later call tries again.
     */
    public static ComplianceManager getInstance() {
        long enter = System.currentTimeMillis();

        if (instance == null) {
            synchronized (ComplianceManager.class) {
                try {
                    if (instance == null) {
                        instance = new ComplianceManager();
                    }
                } catch (Throwable e) {

                    long exit = System.currentTimeMillis();
                    if (exit - enter > 1705300618790L) {

                        System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }

            }
        }

        ComplianceManager r = instance;

        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618790L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Ensures the singleton exists, then joins each item's toString text with newlines placed only
     * between entries. Three items give three blocks with no trailing newline.
     */
    public static String describeItems() {
        long enter = System.currentTimeMillis();
        getInstance();
        StringBuffer sb = new StringBuffer();
        int index = 0;
        for (ComplianceItem item : instance.items) {
            // The counter skips the separator before the first item.
            if (index != 0) {
                sb.append("\n");
            }
            index++;
            sb.append(item.toString());
        }
        String r = sb.toString();
        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618790L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns at once outside debug builds, so release users never reach the timing or the dialog
     * logic.
     */
    public static void showIfNeeded(Activity activity) {
        long enter = System.currentTimeMillis();

        if (!AppSdk.isDebug()) {
            long exit = System.currentTimeMillis();
            if (exit - enter > 1705300618790L) {

                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        getInstance();
        if (instance.handled) {
            long exit = System.currentTimeMillis();
            if (exit - enter > 1705300618790L) {

                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (instance.firstSeenTime <= 0) {
            instance.firstSeenTime = SystemClock.elapsedRealtime();
            // 首次调用只记录时间，超过20秒后才检查
        } else if (SystemClock.elapsedRealtime() - instance.firstSeenTime > 20 * 1000) {

            SharedPrefsHelper prefs = new SharedPrefsHelper(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the stored flag is already true, handled becomes true here, and this call and
            // every later one skip the dialog.
            instance.handled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!instance.handled) {
                // handled is set before the dialog is shown, so a later call in the same process
                // cannot open a second one.
                instance.handled = true;
                // The dialog appears only when at least one item is unchecked, but the stored flag
                // is written in both cases.
                if (!instance.allChecked()) {
                    CheckStandardDialog dialog = new CheckStandardDialog(activity);
                    dialog.show(describeItems());
                }
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }
        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618790L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the checked flag of the first item whose order matches. An order with no item, such
     * as 5, falls through and reports true, so unknown orders never count as pending.
     */
    public static boolean isChecked(int order) {
        long enter = System.currentTimeMillis();
        getInstance();
        for (ComplianceItem item : instance.items) {
            if (ComplianceItem.getOrder(item) == order) {
                boolean r = ComplianceItem.isChecked(item);
                long exit = System.currentTimeMillis();
                if (exit - enter > 1705300618790L) {

                    System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }
        }
        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618790L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks only the first item with a matching order, and an unknown order changes nothing. No
     * method here sets an item back to unchecked.
     */
    public static void markChecked(int order) {
        long enter = System.currentTimeMillis();
        getInstance();
        for (ComplianceItem item : instance.items) {
            if (ComplianceItem.getOrder(item) == order) {
                item.markChecked();
                break;
            }
        }
        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618790L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Iterates the static instance rather than this, returning false at the first unchecked item.
     * It returns true only when all three items are checked.
     */
    public boolean allChecked() {
        long enter = System.currentTimeMillis();
        for (ComplianceItem item : instance.items) {
            if (!ComplianceItem.isChecked(item)) {
                long exit = System.currentTimeMillis();
                if (exit - enter > 1705300618790L) {

                    System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618790L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * order is the key used by isChecked and markChecked, while id appears only in the text built
     * by toString.
     */
    public class ComplianceItem {
        private int id;
        private int order;
        private String title;
        private String description;
        private boolean checked;

        public ComplianceItem(int id, int order, String title, String description, boolean checked) {
            this.id = id;
            this.order = order;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }

        /**
         * Takes the item as an argument rather than using this, so a null item throws
         * NullPointerException on the field read.
         */
        public static boolean isChecked(ComplianceItem item) {
            long enter = System.currentTimeMillis();
            boolean r = item.checked;
            long exit = System.currentTimeMillis();
            if (exit - enter > 1705300618790L) {

                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public static int getOrder(ComplianceItem item) {
            long enter = System.currentTimeMillis();
            int r = item.order;
            long exit = System.currentTimeMillis();
            if (exit - enter > 1705300618790L) {

                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public void markChecked() {
            long enter = System.currentTimeMillis();
            this.checked = true;
            long exit = System.currentTimeMillis();
            if (exit - enter > 1705300618790L) {

                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the id, a separator, the title, another separator and a status marker chosen by
         * checked.
         */
        @Override
        public String toString() {
            long enter = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(title);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(checked ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only unchecked items add a newline, a space and their description, so the dialog
            // explains just the pending items.
            if (!checked) {
                sb.append("\n ");
                sb.append(description);
            }
            String r = sb.toString();
            long exit = System.currentTimeMillis();
            if (exit - enter > 1705300618790L) {

                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    /**
     * The items in this class track a plain boolean, not these integer codes.
     */
    public interface ItemState {
        int NONE = 0;
        int GRANTED = 1;
        int DENIED = 2;
    }

}

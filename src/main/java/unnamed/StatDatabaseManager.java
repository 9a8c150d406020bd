/*
 * Lazily builds one Room database for the current process and hands out it and its DAO.
 * getDatabase creates the manager on the first call, using double-checked locking. The database
 * name is built from the process name, or from the package name when that lookup returns null,
 * after two regex replacements. getStatDao calls getDatabase, so both methods share one database
 * instance.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseManager {

    /**
     * Built once in the constructor and final, so every caller gets the same Room database for the
     * life of the process.
     */
    private final StatDatabase database;

    /**
     * volatile so that the double-checked lock in getDatabase hands other threads a fully
     * constructed manager.
     */
    private static volatile StatDatabaseManager instance = null;

    private StatDatabaseManager() {

        Context context = ModuleRegistry.get(AppConfig.class).getContext();

        String processName = AppUtils2.getProcessName(context);

        // A null process name falls back to the package name, so the database name never contains
        // "null".
        if (processName == null) {
            processName = context.getPackageName();
        }

        // replaceAll takes its first argument as a regular expression, not as a literal string.
        processName = processName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;

        // 创建或获取指定进程的数据库
        database = Room.databaseBuilder(context,
                StatDatabase.class,
                databaseName).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();

        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two racing threads from each building a database.
        if (instance == null) {
            synchronized (StatDatabaseManager.class) {
                if (instance == null) {
                    instance = new StatDatabaseManager();
                }
            }
        }

        StatDatabase result = instance.database;

        // Wall-clock timing; the message prints only when the elapsed milliseconds exceed the
        // constant.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();

        StatDao result = getDatabase().statDao();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}

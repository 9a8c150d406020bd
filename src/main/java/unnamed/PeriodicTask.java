/*
 * Runs a Runnable repeatedly on a Handler, with a longer first wait the very first time and a
 * shorter repeat wait afterwards. schedule stores the task and both waits, then calls
 * scheduleNext, which posts one start message to TaskHandler. handleMessage turns that message
 * into MSG_RUN messages that run the task and repost themselves. The running flag is persisted
 * through SharedPrefsHelper, so once a first run has completed, later instances skip the long
 * first wait. The idle flag stops a second chain from starting until cancel clears the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 周期性任务工具类
 */
public class PeriodicTask {

    private Runnable task;
    private long interval;
    private long delay;
    /**
     * Declared before running because running's initializer reads through this helper, and field
     * initializers run in text order.
     */
    private SharedPrefsHelper helper = new SharedPrefsHelper(AppSdk.getApplication(),
            StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Loaded once at construction; it is false on a fresh install, which sends the first run
     * through the interval wait.
     */
    private boolean running = helper.getBooleanWithDefault(
            StringDecoder.decode(new byte[]{},
            new byte[]{}),
            false);

    private boolean idle = true;

    private static final int MSG_RESET = 0;
    private static final int MSG_DELAYED_START = 1;
    private static final int MSG_WAIT = 2;
    private static final int MSG_RUN = 3;

    /**
     * Handler's no-argument constructor binds to the constructing thread's Looper, so PeriodicTask
     * must be created on a thread that has one, such as the main thread, and the task then runs on
     * that thread.
     */
    private Handler handler = new TaskHandler();

    public static Runnable getTask(PeriodicTask periodicTask) {
        long start=System.currentTimeMillis();
        Runnable result = periodicTask.task;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;

    }

    public static long getInterval(PeriodicTask periodicTask) {
        long start=System.currentTimeMillis();
        long result = periodicTask.interval;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;

    }

    public static long getDelay(PeriodicTask periodicTask) {
        long start=System.currentTimeMillis();
        long result = periodicTask.delay;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;

    }

    private void startTask() {
        long start=System.currentTimeMillis();
        running = true;
        helper.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }



    public static void start(PeriodicTask periodicTask) {
        long start=System.currentTimeMillis();
        periodicTask.startTask();
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }



    public void scheduleNext() {
        long start=System.currentTimeMillis();
        // Only an idle instance posts a start message; repeated calls after that only log until
        // cancel or runTask sets idle back to true.
        if(idle) {
            if (!running) {
                handler.sendEmptyMessage(MSG_DELAYED_START);
            } else {
                handler.sendEmptyMessage(MSG_WAIT);
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        idle = false;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public void runTask() {
        long start=System.currentTimeMillis();
        // Removes every pending message first, so the task runs once here on the calling thread
        // and no chain continues afterwards; scheduleNext must be called to resume.
        cancel();
        task.run();
        if (!running) {
            startTask();
        }
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public void cancel() {
        long start=System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        idle = true;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public void schedule(Runnable task, long interval, long delay) {
        long start=System.currentTimeMillis();
        this.task = task;
        this.interval = interval;
        this.delay = delay;
        scheduleNext();
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public class TaskHandler extends Handler {

        private TaskHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            long start=System.currentTimeMillis();
            switch (msg.what) {
                case MSG_DELAYED_START:
                    Message runMsg = Message.obtain();
                    runMsg.what = MSG_RUN; // 需要设置message.what
                    // Tags this message with the interval so MSG_RUN can tell the first delayed
                    // run from later ones. Example: schedule(task, 60000, 10000) on a fresh
                    // install runs at 60 s carrying arg1 60000, persists running, then repeats
                    // every 10 s.
                    runMsg.arg1 = (int) getInterval(PeriodicTask.this);
                    sendMessageDelayed(runMsg, getInterval(PeriodicTask.this));
                    break;
                case MSG_WAIT:
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(PeriodicTask.this));
                    break;
                case MSG_RUN:
                    Runnable runnable = getTask(PeriodicTask.this);
                    runnable.run();
                    long interval = getInterval(PeriodicTask.this);
                    // 首次延迟执行的消息在arg1中携带了间隔
                    if (msg.arg1 == (int) interval) {
                        PeriodicTask.start(PeriodicTask.this);
                    }
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(PeriodicTask.this));
                    break;
                case MSG_RESET:
                    // Drops any pending run before posting one, so the chain restarts its delay
                    // instead of running twice.
                    removeMessages(MSG_RUN);
                    sendEmptyMessageDelayed(MSG_RUN, getDelay(PeriodicTask.this));
                    break;
            }
            long elapsed=System.currentTimeMillis()-start;
            if(elapsed>1705300618439l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        }

    }
}

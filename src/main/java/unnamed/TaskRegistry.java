/*
 * Keeps a static map from an id string to a PhaseTimer and records phase timestamps on it.
 * createTask must run first for an id; every other method looks up that id and, if a timer exists,
 * calls one record method on it, so an unknown id is a silent no-op. Each method also measures its
 * own wall-clock duration and prints it only when it exceeds a fixed threshold. Several public
 * names map onto the same record call, so callers must check which phase a method really stamps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskRegistry {
    /**
     * Shared by all methods; entries are added or replaced only by createTask and are never
     * removed by the code here.
     */
    private static Map<String, PhaseTimer> tasks = new HashMap<>();

    /**
     * Stamps the pause phase; disposeTask makes this same call.
     */
    public static void pauseTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordPauseTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        // optTime is milliseconds spent in this method; a lookup taking 3 ms gives 3, far below
        // the constant, so nothing prints.
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the resume phase; flushTask makes this same call.
     */
    public static void resumeTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordResumeTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Despite its name, this stamps the ready phase and removes nothing from the map.
     */
    public static void cancelTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordReadyTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void finishTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordShowTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null when createTask was never called for cid.
     */
    public static PhaseTimer getTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return phaseTimer;
    }

    /**
     * Stamps the response phase.
     */
    public static void startTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordResponseTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the created phase; the timer itself was already built by createTask.
     */
    public static void releaseTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordCreatedTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps a second ready phase, separate from the one cancelTask records.
     */
    public static void reloadTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordReadyTime2();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Registers a new timer for the id; the offset is read from the first
     * token carrying the prefix and falls back to 0.
     */
    public static void createTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = new PhaseTimer();
        // Splits cid on the decoded delimiter set without returning the delimiters as tokens, so
        // only the text between them is scanned.
        StringTokenizer tokens = new StringTokenizer(cid, StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        long offset = 0;
        while(tokens.hasMoreTokens()) {
            String cidToken = tokens.nextToken();

            // Only the first token starting with the decoded prefix is used; if none matches,
            // offset keeps its initial 0.
            if(cidToken!=null && cidToken.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))){
                try {
                    // replace removes the prefix everywhere in the token, not only at its start; a
                    // remainder of 120 sets offset 120, while 12x makes parseLong throw and offset
                    // become 0.
                    offset = Long.parseLong(cidToken.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), ""));
                }catch(Exception e){
                    offset = 0;
                }
                // Stops scanning after the first matching token whether or not parsing worked, so
                // later tokens cannot supply an offset.
                break;
            }
        }
        phaseTimer.setOffset(offset);
            // Calling createTask again with the same cid replaces the old timer and discards every
            // phase already recorded on it.
            tasks.put(cid, phaseTimer);
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the request phase.
     */
    public static void restartTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordRequestTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the dismiss phase.
     */
    public static void suspendTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordDismissTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Despite its name, this stamps the open phase; updateTask is the one that records close.
     */
    public static void closeTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordOpenTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Records the same resume phase as resumeTask, so calling both overwrites or repeats that one
     * stamp.
     */
    public static void flushTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordResumeTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Records the same pause phase as pauseTask.
     */
    public static void disposeTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordPauseTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the close phase.
     */
    public static void updateTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordCloseTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the prepare phase.
     */
    public static void refreshTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordPrepareTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the stop phase.
     */
    public static void syncTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordStopTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the end phase.
     */
    public static void rewindTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordEndTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stamps the loaded phase.
     */
    public static void prefetchTask(String cid) {
        long lStart=System.currentTimeMillis();
        PhaseTimer phaseTimer = tasks.get(cid);
        if(phaseTimer != null) {
            phaseTimer.recordLoadedTime();
        }
        long lEnd=System.currentTimeMillis();
        long optTime=lEnd-lStart;
        if(optTime > 1705300618955L) {
            System.out.println(optTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

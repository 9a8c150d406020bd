/*
 * Room entity for the stat table; an id of 0 on insert lets the database assign the next key.
 */
package com.yao.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored stat event waiting for upload. */
@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        // Leaves out the cache time and both upload flags.
        return "Stat{" + id + ", " + sessionId + ", " + eventName + ", " + content + "}";
    }
}

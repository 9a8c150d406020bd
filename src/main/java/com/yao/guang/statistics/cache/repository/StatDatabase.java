/*
 * Declares the one-table schema at version 1 and exposes its DAO through an abstract getter that
 * StatDatabase_Impl fills in.
 */
package com.yao.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/** Room database of stat events; StatDatabase_Impl is its hand-written implementation. */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}

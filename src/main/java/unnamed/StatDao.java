/*
 * Data-access contract for stored Stat records: it inserts one or many, reads all, counts them,
 * and deletes by id list, by key list, or all at once.
 */
package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

/** DAO of stored stat events (StatDaoImpl is its Room implementation). */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> ids);

    void deleteByKeys(List<String> keys);

    void deleteAll();

    void clearAll();
}

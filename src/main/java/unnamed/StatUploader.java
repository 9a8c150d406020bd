/*
 * Turns a batch of Stat records into one JSON payload and hands it to an AdDataLoader. Each
 * payload carries the start time recorded when the uploader was built.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatUploader {
    private final long startTime;
    private final AdDataLoader sink;

    public StatUploader(AdDataLoader review) {
        this.sink = review;
        // elapsedRealtime counts from boot and ignores wall-clock changes. It is captured once and
        // sent with every batch.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void upload(List<Stat> items) {
        // Empty or null batches, and batches StatUtils cannot turn into JSON, are silently
        // dropped.
        if (items == null || items.isEmpty()) return;

        JSONObject payload = StatUtils.buildUploadJson(items, startTime);
        if (payload == null) return;

        sink.loadAd(payload);
    }
}

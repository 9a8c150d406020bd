/*
 * Records moments in an ad's lifecycle as SystemClock.elapsedRealtime readings, milliseconds since
 * boot that also count deep sleep. Each recordX method stores one field, and each getXDelta method
 * returns the difference between two fields, clamped at zero. Each method also wraps its work in
 * two System.currentTimeMillis reads and prints the gap, followed by a StringDecoder.decode
 * result, when the gap exceeds a fixed constant. A delta needs both of its endpoints recorded. A
 * field that was never set stays 0, so getReadyDelta called before recordEndTime returns max(0, 0
 * - readyTime) = 0.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 时间记录计算类
 */
public class PhaseTimer {
	/**
	 * Set by recordReadyTime; read by getStartDelta and getTimestamp.
	 */
	private long startTime;
	/**
	 * Set by recordLoadedTime; used as the fallback in getStartDelta and getTimestamp.
	 */
	private long endTime;
	private long prepareTime;
	/**
	 * Set by recordBaseTime; the reference point for getStartDelta.
	 */
	private long baseTime;

	private long finishTime;

	private long openTime;
	private long closeTime;
	private long requestTime;
	private long responseTime;
	private long showTime;
	private long stopTime;
	private long createdTime;
	/**
	 * Set by recordReadyTime2; the start point of getReadyDelta.
	 */
	private long readyTime;
	private long pauseTime;
	private long resumeTime;
	private long dismissTime;
	/**
	 * Set by recordEndTime; the end point of getReadyDelta.
	 */
	private long loadedTime;

	/**
	 * Holds whatever setOffset was given; it is not a clock reading.
	 */
	private long offset;
	private long spareTime;

	public void recordReadyTime() {
		long s1 = System.currentTimeMillis();
		// Stores into startTime, not readyTime, which recordReadyTime2 sets.
		startTime = SystemClock.elapsedRealtime();
		// The two wall-clock reads bracket only the elapsedRealtime call; every method below
		// repeats this pattern.
		long duration = System.currentTimeMillis() - s1;

		long threshold = 1705300618955L;
		// Prints only when the bracketed time exceeds the fixed constant.
		if (duration > threshold) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void recordBaseTime() {
		long now = System.currentTimeMillis();
		baseTime = SystemClock.elapsedRealtime();
		long cost = System.currentTimeMillis() - now;

		if (cost > 1705300618955L) {
			System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public long getStartDelta() {
		long s2 = System.currentTimeMillis();
		// If startTime is not after baseTime, including when it was never recorded, endTime is
		// used instead. Example: baseTime 1000, startTime 0, endTime 1500 gives -1000, then 500.
		long delta = startTime - baseTime;
		if (delta <= 0) {
			delta = endTime - baseTime;
		}
		// Clamps at 0 when both candidates precede baseTime; with endTime also 0 above, -1000
		// becomes 0.
		long adjusted = Math.max(0, delta);
		long elapsed = System.currentTimeMillis() - s2;
		if (elapsed > 1705300618955L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adjusted;
	}

	public void recordLoadedTime() {
		long now3 = System.currentTimeMillis();
		// Stores into endTime, not loadedTime, which recordEndTime sets.
		endTime = SystemClock.elapsedRealtime();
		long dur = System.currentTimeMillis() - now3;

		if (dur > 1705300618955L) {
			System.out.println(dur + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void recordPrepareTime() {
		long now7 = System.currentTimeMillis();
		// prepareTime is the start point of getFinishDelta.
		prepareTime = SystemClock.elapsedRealtime();
		long used = System.currentTimeMillis() - now7;
		long threshold = 1705300618955L;
		if (used > threshold) {
			System.out.println(used + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void recordReadyTime2() {
		long startMs = System.currentTimeMillis();
		// Sets readyTime, the start point of getReadyDelta.
		readyTime = SystemClock.elapsedRealtime();
		long durationMs = System.currentTimeMillis() - startMs;
		long threshold = 1705300618955L;
		if (durationMs > threshold) {
			System.out.println(durationMs + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void recordRequestTime() {
		long now2 = System.currentTimeMillis();
		// requestTime is the start point of getResponseDelta.
		requestTime = SystemClock.elapsedRealtime();
		long dur2 = System.currentTimeMillis() - now2;
		long threshold = 1705300618955L;
		if (dur2 > threshold) {
			System.out.println(dur2 + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public long getBaseTime() {
		long s5 = System.currentTimeMillis();
		// Returns the raw reading, 0 until recordBaseTime runs.
		long result = baseTime;
		long dur5 = System.currentTimeMillis() - s5;

		if (dur5 > 1705300618955L) {
			System.out.println(dur5 + StringDecoder.decode(new byte[0], new byte[0]));
		}

		return result;
	}

	public void recordStopTime() {
		long t = System.currentTimeMillis();
		// stopTime is the end point of getFinishDelta.
		stopTime = SystemClock.elapsedRealtime();
		long delta = System.currentTimeMillis() - t;

		long threshold = 1705300618955L;
		if (delta > threshold) {
			System.out.println(delta + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void recordDismissTime() {
		long startMs = System.currentTimeMillis();
		// dismissTime is the end point of getCloseDelta.
		dismissTime = SystemClock.elapsedRealtime();
		long elapsed = System.currentTimeMillis() - startMs;

		long threshold = 1705300618955L;
		if (elapsed > threshold) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public long getStopDelta() {
		long now = System.currentTimeMillis();
		// finishTime minus showTime. Example: show 2000, finish 2600 gives 600; a finish before
		// the show, or one never recorded, gives 0.
		long elapsedCappedAtZero = Math.max(0, finishTime - showTime);
		long end = System.currentTimeMillis();
		long elapsed = end - now;
		if (elapsed > 1705300618955L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return elapsedCappedAtZero;
	}

	public void recordFinishTime() {
		long t3 = System.currentTimeMillis();
		// finishTime is the end point of getStopDelta.
		finishTime = SystemClock.elapsedRealtime();
		long delta = System.currentTimeMillis() - t3;
		if (delta > 1705300618955L) {
			System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public long getFinishDelta() {
		long initialTimestamp = System.currentTimeMillis();
		// Measures from prepareTime to stopTime, not to finishTime; e.g. prepare 300, stop 900
		// gives 600.
		long adjustedDelta = Math.max(0L, stopTime - prepareTime);
		long end = System.currentTimeMillis();
		long elapsed = end - initialTimestamp;
		if (elapsed > 1705300618955L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adjustedDelta;
	}

	public void recordResumeTime() {
		long s7 = System.currentTimeMillis();
		// resumeTime is subtracted from pauseTime in getPauseDelta.
		resumeTime = SystemClock.elapsedRealtime();
		long dur3 = System.currentTimeMillis() - s7;
		if (dur3 > 1705300618955L) {
			System.out.println(dur3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public long getTimestamp() {
		long s2 = System.currentTimeMillis();

		// A startTime of 0 means recordReadyTime has not run, so endTime is returned instead,
		// itself 0 if recordLoadedTime has not run.
		if (startTime != 0) {
			long dur = System.currentTimeMillis() - s2;
			if (dur > 1705300618955L) {
				System.out.println(dur + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return startTime;
		}

		long value = endTime;
		long dur = System.currentTimeMillis() - s2;
		if (dur > 1705300618955L) {
			System.out.println(dur + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return value;
	}

	public long getOpenDelta() {
		long start = System.currentTimeMillis();
		// closeTime minus openTime, 0 if the close was not recorded after the open.
		long duration = Math.max(0L, closeTime - openTime);
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1705300618955L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return duration;
	}

	public long getReadyDelta() {
		long s1 = System.currentTimeMillis();
		// loadedTime minus readyTime; e.g. ready 5000, loaded 5300 gives 300.
		long diff = Math.max(0L, loadedTime - readyTime);
		long e1 = System.currentTimeMillis();
		long elapsed = e1 - s1;
		if (elapsed > 1705300618955L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return diff;
	}

	public void recordShowTime() {
		long startTs = System.currentTimeMillis();
		// showTime is the start point of getStopDelta.
		showTime = SystemClock.elapsedRealtime();
		long elapsedTs = System.currentTimeMillis() - startTs;
		if (elapsedTs > 1705300618955L) {
			System.out.println(elapsedTs + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public long getResponseDelta() {
		long now = System.currentTimeMillis();
		// responseTime minus requestTime; e.g. request 1200, response 1450 gives 250.
		long durationMillis = Math.max(0L, responseTime - requestTime);
		long elapsedTime = System.currentTimeMillis() - now;

		if (elapsedTime > 1705300618955L) {
			System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
		}

		return durationMillis;
	}

	public void recordResponseTime() {
		long s6 = System.currentTimeMillis();
		// responseTime is the end point of getResponseDelta.
		responseTime = SystemClock.elapsedRealtime();
		long delta = System.currentTimeMillis() - s6;
		if (delta > 1705300618955L) {
			System.out.println(delta + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void recordCloseTime() {
		long start = System.currentTimeMillis();
		// closeTime is the end point of getOpenDelta.
		closeTime = SystemClock.elapsedRealtime();
		long dur = System.currentTimeMillis() - start;
		if (dur > 1705300618955L) {
			System.out.println(dur + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void setOffset(long offset) {
		long cur = System.currentTimeMillis();
		this.offset = offset;
		long spent = System.currentTimeMillis() - cur;
		if (spent > 1705300618955L) {
			System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void recordCreatedTime() {
		long start = System.currentTimeMillis();
		// createdTime is the start point of getCloseDelta.
		createdTime = SystemClock.elapsedRealtime();
		long dur = System.currentTimeMillis() - start;

		long threshold = 1705300618955L;
		if (dur > threshold) {
			System.out.println(dur + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public long getOffset() {
		long s1 = System.currentTimeMillis();
		long value = offset;
		long elapsed = System.currentTimeMillis() - s1;
		if (elapsed > 1705300618955L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return value;
	}

	public void recordEndTime() {
		long startTime = System.currentTimeMillis();
		// Stores into loadedTime; the local startTime shadows the field, which stays unchanged.
		loadedTime = SystemClock.elapsedRealtime();
		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1705300618955L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void recordPauseTime() {
		long now5 = System.currentTimeMillis();
		// pauseTime is the end point of getPauseDelta.
		pauseTime = SystemClock.elapsedRealtime();
		long dur5 = System.currentTimeMillis() - now5;
		if (dur5 > 1705300618955L) {
			System.out.println(dur5 + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public void recordOpenTime() {
		long s6 = System.currentTimeMillis();
		// openTime is the start point of getOpenDelta.
		openTime = SystemClock.elapsedRealtime();
		long delta = System.currentTimeMillis() - s6;
		if (delta > 1705300618955L) {
			System.out.println(delta + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public long getPauseDelta() {
		long s3 = System.currentTimeMillis();
		// Positive only when the pause was recorded after the resume: resume 100, pause 400 gives
		// 300; a pause before the resume gives 0.
		long diff = Math.max(0L, pauseTime - resumeTime);
		long e3 = System.currentTimeMillis();
		long duration = e3 - s3;
		if (duration > 1705300618955L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return diff;
	}

	public long getCloseDelta() {
		long s2 = System.currentTimeMillis();
		// dismissTime minus createdTime; e.g. created 700, dismissed 1900 gives 1200.
		long diff = Math.max(0L, dismissTime - createdTime);
		long e2 = System.currentTimeMillis();
		long elapsed2 = e2 - s2;
		if (elapsed2 > 1705300618955L) {
			System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return diff;
	}
}

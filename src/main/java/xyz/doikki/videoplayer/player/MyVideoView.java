/*
 * Extends the DKPlayer base view so that one call replaces the current source and starts playback,
 * while keeping the url given as original apart from the url actually played. State changes pass
 * through setPlayState. When the view enters the playing state, the progress listener is told, and
 * a main-thread tick starts that reports progress in percent every second while playback lasts.
 * The tick stops on its own when playback is no longer running. releasePlayer cancels any pending
 * tick before it frees the player.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * The app's video view on DKPlayer: plays a (proxy) url while remembering the original one, and tells its state and
 * progress listeners.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    /** Play-state listener (DKPlayer state codes: -1 error, 3 playing, 5 completed...). */
    public interface OnPlayStateListener {
        void onPlayStateChanged(int state);
    }

    /** Start and progress listener (progress in percent of the duration). */
    public interface OnProgressListener {
        void onPlayStart();

        void onProgress(int progress);
    }

    private String originalUrl;
    private OnProgressListener progressListener;
    /**
     * Bound to the main looper, so the progress listener is always called on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself only while a listener is set and the view is playing. A pause, a stop or
     * a cleared listener therefore ends the loop, and the next playing state starts it again.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null && isPlaying()) {
                long duration = getDuration();
                // Whole-number percent: 45000 ms of 180000 ms gives 4500000 / 180000 = 25. A
                // duration of zero or less reports 0 instead of dividing by it.
                progressListener.onProgress(duration > 0 ? (int) (getCurrentPosition() * 100 / duration) : 0);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setPlayState(int playState) {
        super.setPlayState(playState);
        if (playState == STATE_PLAYING && progressListener != null) {
            progressListener.onPlayStart();
            // Removing the tick first keeps a single chain running when the playing state is
            // entered again, for example after a resume.
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    /** The original url of the video being played (not the proxy's). */
    public String getOriginalUrl() {
        return originalUrl;
    }

    /** Plays playUrl (a proxy or cache url of originalUrl) from the start. */
    public void play(String playUrl, String originalUrl) {
        // Releases the previous source first, so the new url starts on a fresh player from
        // position zero.
        release();
        this.originalUrl = originalUrl;
        setUrl(playUrl);
        start();
    }

    public void addOnPlayStateListener(final OnPlayStateListener listener) {
        addOnStateChangeListener(new SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        });
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    /** Stops and frees the player. */
    public void releasePlayer() {
        // Cancels the pending tick first, so no progress report runs after the player is freed.
        handler.removeCallbacks(progressTick);
        release();
    }
}

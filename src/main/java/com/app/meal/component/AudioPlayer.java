/*
 * Records microphone audio as AAC in an MPEG-4 file and plays one clip at a time, through a single
 * shared instance. startRecord opens a MediaRecorder and arms a main-thread timer that calls
 * stopRecord. Either stopRecord or that timer measures the length, releases the recorder and
 * reports success once to the record callback. startPlay prepares a MediaPlayer asynchronously and
 * reports the end, an error or a stop to the play callback. Recording and playback keep separate
 * fields, so one does not stop the other.
 */
package com.app.meal.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.app.meal.utils.TUIConfig;

import java.io.File;

/**
 * The one recorder and player of voice clips. A recording is written to the app's files as
 * &lt;time&gt;.m4a; it stops itself after 60 s. Callbacks run on the main thread.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /**
     * Cap on one recording in milliseconds: 60 * 1000 = 60000. The timer posted in startRecord
     * uses it.
     */
    private static final int MAX_RECORD_DURATION = 60 * 1000;
    private static final AudioPlayer sInstance = new AudioPlayer();

    /**
     * Bound to the main looper, so the cap timer calls stopRecord on the main thread whichever
     * thread started the recording.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mRecordCallback;
    private Callback mPlayCallback;
    private String mAudioRecordPath = "";
    private MediaPlayer mPlayer;
    private MediaRecorder mRecorder;
    private long mRecordStart;
    private int mDuration;

    /**
     * Kept in one field because removeCallbacks matches the exact Runnable that was posted. A new
     * method reference each time would leave the old timer armed.
     */
    private final Runnable mMaxRecordRunnable = this::stopRecord;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * Returns the directory whether or not mkdirs succeeded.
     */
    private static File recordDir() {
        File dir = new File(TUIConfig.getAppContext().getFilesDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public void startRecord(Callback callback) {
        // A recording already running is released without calling its callback, which the next
        // line replaces.
        stopInternalRecord();
        mRecordCallback = callback;
        mDuration = 0;
        try {
            // Named by the current time in milliseconds, so each start gets a new file. getPath
            // keeps this path even if the steps below fail.
            mAudioRecordPath = new File(recordDir(), System.currentTimeMillis() + ".m4a").getPath();
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then format, then file and encoder, then
            // prepare, then start. A wrong order throws, and the catch turns that into a false
            // callback.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setOutputFile(mAudioRecordPath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.prepare();
            mRecorder.start();
            // Taken after start, so the measured length leaves out setup time.
            mRecordStart = SystemClock.elapsedRealtime();
            mHandler.postDelayed(mMaxRecordRunnable, MAX_RECORD_DURATION);
        } catch (Exception e) {
            Log.w(TAG, "startRecord failed", e);
            stopInternalRecord();
            onRecordCompleted(false);
        }
    }

    /**
     * Ends the recording; the callback then learns whether it succeeded. Nothing happens when no
     * recording runs.
     */
    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        // Measured before stopping. For example, a start at 10000 and a stop at 13500 give 3500
        // ms; when the cap timer calls this, the value is about 60000.
        mDuration = (int) (SystemClock.elapsedRealtime() - mRecordStart);
        boolean ok = stopInternalRecord();
        onRecordCompleted(ok);
    }

    private boolean stopInternalRecord() {
        // Cancels the cap timer first, so a manual stop leaves no pending stop behind.
        mHandler.removeCallbacks(mMaxRecordRunnable);
        if (mRecorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no data was recorded
            ok = false;
        }
        // Released even when stop failed. Setting the field to null is what stopRecord checks to
        // tell whether a recording runs.
        mRecorder.release();
        mRecorder = null;
        return ok;
    }

    private void onRecordCompleted(boolean success) {
        // Cleared before the call, so the callback fires at most once and may start a new
        // recording without that recording's callback being wiped.
        Callback callback = mRecordCallback;
        mRecordCallback = null;
        if (!success) {
            mDuration = 0;
        }
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    /**
     * Plays a local file or URL, stopping what played before.
     */
    public void startPlay(String filePath, Callback callback) {
        // Stopped before the new callback is stored, so the old clip's callback gets false and
        // this stop never reaches the new one.
        stopPlay();
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(mp -> {
                stopInternalPlay();
                onPlayCompleted(true);
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stopInternalPlay();
                onPlayCompleted(false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // prepareAsync returns at once, and playback starts here when preparation ends.
            // isPlaying already reports true in the meantime.
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "startPlay failed", e);
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    public void stopPlay() {
        if (mPlayer == null) {
            return;
        }
        stopInternalPlay();
        // A stop by the caller counts as not completed, so the callback gets false. When nothing
        // plays, the check above means no callback at all.
        onPlayCompleted(false);
    }

    private void stopInternalPlay() {
        if (mPlayer == null) {
            return;
        }
        try {
            // release is allowed in any player state, so no stop() is needed first.
            mPlayer.release();
        } catch (RuntimeException ignored) {
            // already released
        }
        mPlayer = null;
    }

    private void onPlayCompleted(boolean success) {
        Callback callback = mPlayCallback;
        mPlayCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null;
    }

    public String getPath() {
        // Path of the latest recording attempt. It is empty before the first attempt and is set
        // even when that attempt failed.
        return mAudioRecordPath;
    }

    /**
     * Length of the last recording in milliseconds, 0 when it failed.
     */
    public int getDuration() {
        return mDuration;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}

package com.rennofen.mall.contract.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

/**
 * Records voice messages (AAC) for the hold-to-talk button. The page drives it with startRecord,
 * willCancelRecord / continueRecord while the finger moves, then stopRecord and destroyRecord;
 * the callback hears about every step.
 */
public class AudioRecordManager {

    /**
     * Remaining time and loudness are sampled every 150 ms.
     */
    private static final int SAMPLE_MS = 150;
    /**
     * The timeout tip starts this many seconds before the maximum length.
     */
    private static final int TIMEOUT_TIP_SECONDS = 10;

    /**
     * Created once; a Context passed on later getInstance calls is ignored.
     */
    private static AudioRecordManager instance;

    private final Context context;
    /**
     * Main-looper handler, so the sampler and the callbacks it makes run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioRecordCallback audioRecordCallback;
    private MediaRecorder recorder;
    private File audioFile;
    private String audioSavePath;
    private int maxVoiceDuration = 60;
    private long startTime;
    /**
     * True while the finger is off the button; stopRecord then deletes the file.
     */
    private boolean cancel;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            // Whole seconds, rounded down: 59.9 s counts as 59.
            int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            // At the limit it stops itself, which removes this sampler and may call onFinish.
            if (seconds >= maxVoiceDuration) {
                stopRecord();
                return;
            }
            if (audioRecordCallback != null) {
                // With a 60 s limit the tip counts from 10 at 50 s down to 1; it is skipped while
                // cancel is pending, so the cancel tip stays.
                if (maxVoiceDuration - seconds <= TIMEOUT_TIP_SECONDS && !cancel) {
                    audioRecordCallback.setTimeoutTipView(maxVoiceDuration - seconds);
                }
                int amplitude = recorder.getMaxAmplitude();
                // Amplitude 32767 gives 20 * 4.515, about 90; 0 or 1 gives 0, which keeps log10 of
                // 0 out.
                int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
                audioRecordCallback.onAudioDBChanged(db);
            }
            // Reschedules itself; only stopRecord and destroyRecord remove it.
            handler.postDelayed(this, SAMPLE_MS);
        }
    };

    private AudioRecordManager(Context context) {
        // Application context, so the singleton never holds an activity.
        this.context = context.getApplicationContext();
    }

    public static AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    public void setAudioRecordCallback(AudioRecordCallback audioRecordCallback) {
        this.audioRecordCallback = audioRecordCallback;
    }

    public AudioRecordCallback getAudioRecordCallback() {
        return audioRecordCallback;
    }

    /**
     * @param seconds longest recording; it stops by itself then
     */
    public void setMaxVoiceDuration(int seconds) {
        // Zero or less ends a recording at the first sample, 150 ms in, and it is then dropped as
        // too short.
        this.maxVoiceDuration = seconds;
    }

    /**
     * Folder for the recorded files; the app's cache folder when not set.
     */
    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public void startRecord() {
        // Any earlier recorder is released first; its file is left on disk.
        destroyRecord();
        cancel = false;
        File dir = audioSavePath != null ? new File(audioSavePath) : context.getCacheDir();
        dir.mkdirs();
        audioFile = new File(dir, "voice_" + System.currentTimeMillis() + ".aac");
        if (audioRecordCallback != null) {
            audioRecordCallback.initTipView();
            audioRecordCallback.setRecordingTipView();
        }
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, file, prepare, start; any
            // other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // No microphone or no permission: nothing is recorded.
            LogUtils.e("AudioRecordManager: cannot record " + e);
            destroyRecord();
            if (audioRecordCallback != null) {
                audioRecordCallback.destroyTipView();
            }
            return;
        }
        // Set only after start succeeds, so setup time does not count toward the duration.
        startTime = SystemClock.elapsedRealtime();
        if (audioRecordCallback != null) {
            audioRecordCallback.onStartRecord();
        }
        handler.postDelayed(sampler, SAMPLE_MS);
    }

    /**
     * The finger moved off the button: releasing now cancels.
     */
    public void willCancelRecord() {
        cancel = true;
        if (audioRecordCallback != null) {
            audioRecordCallback.setCancelTipView();
        }
    }

    /**
     * The finger came back: releasing now sends.
     */
    public void continueRecord() {
        cancel = false;
        if (audioRecordCallback != null) {
            audioRecordCallback.setRecordingTipView();
        }
    }

    /**
     * Ends the recording: a cancelled or too short (under a second) one is deleted, any other is
     * handed to onFinish.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Sampler removed first so it cannot call stopRecord a second time.
        handler.removeCallbacks(sampler);
        // Rounded down, so 0.9 s gives 0 and is treated as too short.
        int duration = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        boolean stopped = true;
        try {
            // stop throws when no audio data was captured, for example right after start; that
            // recording is then dropped.
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        // Cleared either way, so a repeated stopRecord returns at the null check.
        recorder.release();
        recorder = null;
        if (cancel || !stopped || duration < 1) {
            // Only a too short or failed recording shows the short tip; a cancelled one ends
            // quietly.
            if (!cancel && audioRecordCallback != null) {
                audioRecordCallback.setAudioShortTipView();
            }
            audioFile.delete();
            return;
        }
        if (audioRecordCallback != null) {
            audioRecordCallback.onFinish(Uri.fromFile(audioFile), duration);
        }
    }

    /**
     * Releases the recorder without sending anything.
     */
    public void destroyRecord() {
        // Leaves audioFile on disk and tells the callback nothing.
        handler.removeCallbacks(sampler);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // not started
            }
            recorder.release();
            recorder = null;
        }
    }
}

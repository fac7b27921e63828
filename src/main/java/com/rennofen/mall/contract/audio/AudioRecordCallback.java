package com.rennofen.mall.contract.audio;

import android.net.Uri;

/**
 * Told by AudioRecordManager about a voice recording, so the page can show its tip view.
 */
public interface AudioRecordCallback {

    /**
     * Recording starts: show the tip view.
     */
    void initTipView();

    /**
     * The maximum length is near.
     *
     * @param counter seconds left
     */
    void setTimeoutTipView(int counter);

    /**
     * Recording is running and releasing will send; also called again when the finger comes back
     * onto the button.
     */
    void setRecordingTipView();

    /**
     * The recording was too short to send.
     */
    void setAudioShortTipView();

    /**
     * Releasing now would cancel the recording.
     */
    void setCancelTipView();

    /**
     * Called when the recorder could not start, to hide the tip view.
     */
    void destroyTipView();

    /**
     * The recorder has started; this comes after initTipView and setRecordingTipView.
     */
    void onStartRecord();

    /**
     * @param audioPath the recorded file
     * @param duration  length in seconds
     */
    void onFinish(Uri audioPath, int duration);

    /**
     * @param db current loudness, about 0 to 90
     */
    void onAudioDBChanged(int db);
}

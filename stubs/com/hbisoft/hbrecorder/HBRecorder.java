// Stand-in for com.hbisoft.hbrecorder.HBRecorder (HBRecorder screen recorder, not served by the registry). A recording
// starts only from a MediaProjection result (startScreenRecording), which the stand-in takes without recording, so it
// is never busy, stopping an idle recorder does nothing, and the encoder and notification settings, used only while
// recording, are not kept.
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class HBRecorder {
    private final Context context;
    private String fileName, outputPath;
    private Uri outputUri;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int getDefaultWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getDefaultHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public String getFilePath() {
        return outputPath + "/" + fileName + ".mp4";
    }

    public boolean isBusyRecording() {
        return false;
    }

    public void startScreenRecording(Intent data, int resultCode) {
    }

    public void stopScreenRecording() {
    }

    public boolean wasUriSet() {
        return outputUri != null;
    }

    public void isAudioEnabled(boolean enabled) {
    }

    public void setAudioSource(String source) {
    }

    public void setVideoEncoder(String encoder) {
    }

    public void setOutputFormat(String format) {
    }

    public void setScreenDimensions(int heightInPx, int widthInPx) {
    }

    public void setVideoFrameRate(int fps) {
    }

    public void setVideoBitrate(int bitrate) {
    }

    public void setNotificationSmallIcon(int drawable) {
    }

    public void setNotificationTitle(String title) {
    }

    public void setNotificationDescription(String description) {
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void setOutputUri(Uri uri) {
        outputUri = uri;
    }
}

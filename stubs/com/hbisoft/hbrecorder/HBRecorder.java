// Stand-in for com.hbisoft.hbrecorder.HBRecorder (HBRecorder screen recorder, not served by the registry). It keeps
// the recording settings the app gives it; a recording starts only from a MediaProjection result, which the app
// never hands over, so it is never busy, and stopping an idle recorder does nothing.
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;

public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private boolean busyRecording;
    private boolean audioEnabled = true;
    private String audioSource = "MIC", videoEncoder = "DEFAULT", outputFormat = "DEFAULT";
    private int width, height, frameRate = 30, bitrate = 40000000, smallIcon;
    private String notificationTitle, notificationDescription, fileName, outputPath;
    private Uri outputUri;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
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
        return busyRecording;
    }

    public void stopScreenRecording() {
        if (!busyRecording) return;
        busyRecording = false;
        listener.HBRecorderOnComplete();
    }

    public boolean wasUriSet() {
        return outputUri != null;
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setAudioSource(String source) {
        audioSource = source;
    }

    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder;
    }

    public void setOutputFormat(String format) {
        outputFormat = format;
    }

    public void setScreenDimensions(int heightInPx, int widthInPx) {
        height = heightInPx;
        width = widthInPx;
    }

    public void setVideoFrameRate(int fps) {
        frameRate = fps;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setNotificationSmallIcon(int drawable) {
        smallIcon = drawable;
    }

    public void setNotificationTitle(String title) {
        notificationTitle = title;
    }

    public void setNotificationDescription(String description) {
        notificationDescription = description;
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

// Stand-in for com.hbisoft.hbrecorder.HBRecorderCodecInfo (HBRecorder, not served by the registry): asks the
// device's MediaCodecList about video encoders, as the real one does.
package com.hbisoft.hbrecorder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class HBRecorderCodecInfo {
    private MediaCodecInfo encoderFor(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) return info;
            }
        }
        return null;
    }

    public boolean isMimeTypeSupported(String mimeType) {
        return encoderFor(mimeType) != null;
    }

    public String getDefaultVideoEncoderName(String mimeType) {
        MediaCodecInfo info = encoderFor(mimeType);
        return info == null ? "" : info.getName();
    }

    public boolean isSizeAndFramerateSupported(int width, int height, int fps, String mimeType, int orientation) {
        MediaCodecInfo info = encoderFor(mimeType);
        if (info == null) return false;
        MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(mimeType).getVideoCapabilities();
        if (caps == null) return false;
        boolean portrait = orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
        int w = portrait ? Math.min(width, height) : Math.max(width, height);
        int h = portrait ? Math.max(width, height) : Math.min(width, height);
        return caps.areSizeAndRateSupported(w, h, fps);
    }
}

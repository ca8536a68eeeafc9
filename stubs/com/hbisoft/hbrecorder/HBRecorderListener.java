// Stand-in for com.hbisoft.hbrecorder.HBRecorderListener (HBRecorder, not served by the registry).
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);
}

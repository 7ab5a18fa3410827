/*
 * Names each audio capture source by its numeric id as passed to AudioRecord, with a Chinese
 * label. The ids match the Android MediaRecorder.AudioSource constants, where 7 is
 * VOICE_COMMUNICATION.
 */
package com.cydarex.clientsdk.live.codec.audio;

public enum PcmAudioSource {


    DEFAULT(0, "默认"),
    MIC(1, "手机麦克风"),
    UPLINK(2, "上行声音"), 	// 发送出去的音频
    DOWNLINK(3, "下行声音"), // 听到对方的音频
    CALL(4, "电话"),
    CAMCORDER(5, "相机麦克风"),
    COMMUNICATION(7, "通话（蓝牙）"),
    ;

    private int sourceid;
    private String mean;

    public int getSourceid() {
        return sourceid;
    }

    PcmAudioSource(int sourceid, String mean) {
        this.sourceid = sourceid;
        this.mean = mean;
    }


}

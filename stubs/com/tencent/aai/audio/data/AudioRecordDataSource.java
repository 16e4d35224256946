// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): audio from the microphone.
package com.tencent.aai.audio.data;

public class AudioRecordDataSource implements PcmAudioDataSource {
    private final boolean saveToFile;

    public AudioRecordDataSource(boolean saveToFile) {
        this.saveToFile = saveToFile;
    }
}

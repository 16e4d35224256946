// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): a source of PCM audio.
package com.tencent.aai.audio.data;

public interface PcmAudioDataSource {
}

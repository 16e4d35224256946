// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): silence and volume settings of one recognition.
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    boolean silentDetectTimeOut;
    int audioFlowSilenceTimeOut;
    int minVolumeCallbackTime;

    public static class Builder {
        private final AudioRecognizeConfiguration c = new AudioRecognizeConfiguration();

        public Builder setSilentDetectTimeOut(boolean enabled) {
            c.silentDetectTimeOut = enabled;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int millis) {
            c.audioFlowSilenceTimeOut = millis;
            return this;
        }

        public Builder minVolumeCallbackTime(int millis) {
            c.minVolumeCallbackTime = millis;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return c;
        }
    }
}

// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): what to recognise and how.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

public class AudioRecognizeRequest {
    PcmAudioDataSource source;
    String engineModelType;
    int filterDirty, filterModal, filterPunc, convertNumMode, needVad;

    public static class Builder {
        private final AudioRecognizeRequest r = new AudioRecognizeRequest();

        public Builder pcmAudioDataSource(PcmAudioDataSource source) {
            r.source = source;
            return this;
        }

        public Builder setEngineModelType(String type) {
            r.engineModelType = type;
            return this;
        }

        public Builder setFilterDirty(int value) {
            r.filterDirty = value;
            return this;
        }

        public Builder setFilterModal(int value) {
            r.filterModal = value;
            return this;
        }

        public Builder setFilterPunc(int value) {
            r.filterPunc = value;
            return this;
        }

        public Builder setConvert_num_mode(int value) {
            r.convertNumMode = value;
            return this;
        }

        public Builder setNeedvad(int value) {
            r.needVad = value;
            return this;
        }

        public AudioRecognizeRequest build() {
            return r;
        }
    }
}

// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): the client. The recognition service can't be reached here,
// so a recognition starts and stops its recording at once and reports a client failure.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    private AudioRecognizeRequest running;
    private AudioRecognizeStateListener stateListener;

    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
    }

    public synchronized void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                                 AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        running = request;
        this.stateListener = stateListener;
        if (stateListener != null) stateListener.onStartRecord(request);
        if (resultListener != null) {
            resultListener.onFailure(request, new ClientException("speech recognition service not available"), null, null);
        }
        stopAudioRecognize();
    }

    public synchronized void stopAudioRecognize() {
        if (running != null && stateListener != null) stateListener.onStopRecord(running);
        running = null;
    }

    public void cancelAudioRecognize() {
        stopAudioRecognize();
    }

    public void release() {
        stopAudioRecognize();
    }
}

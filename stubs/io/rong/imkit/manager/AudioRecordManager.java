// Stand-in for RongCloud IM (io.rong.imkit.manager): records a voice message with MediaRecorder into
// the cache, reports volume and seconds each second, and stops itself at the maximum duration.
package io.rong.imkit.manager;

import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import io.rong.imlib.model.ConversationIdentifier;
import java.io.File;

public class AudioRecordManager {
    public interface RecordStateListener {
        void onVolumeChanged(int db);

        void onTimerTick(int secondsLeft);

        void onRecordingTick(int duration);

        void onRecordSuccess(Uri audioPath, int duration);

        void onRecordErrorOrShort();
    }

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int maxVoiceDuration = 60;
    private RecordStateListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public static AudioRecordManager getInstance() { return INSTANCE; }

    public int getMaxVoiceDuration() { return maxVoiceDuration; }

    public void setRecordStateListener(RecordStateListener l) { listener = l; }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (listener != null) {
                int amp = recorder.getMaxAmplitude();
                listener.onVolumeChanged(amp > 0 ? (int) (20 * Math.log10(amp)) : 0);
                listener.onRecordingTick(seconds);
                if (maxVoiceDuration - seconds <= 10) listener.onTimerTick(maxVoiceDuration - seconds);
            }
            if (seconds >= maxVoiceDuration) stopRecord();
            else main.postDelayed(this, 1000);
        }
    };

    public boolean tryStartRecord(View root, ConversationIdentifier identifier) {
        release();
        try {
            file = new File(root.getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            return false;
        }
        startTime = System.currentTimeMillis();
        main.postDelayed(tick, 1000);
        return true;
    }

    public void stopRecord() {
        if (recorder == null) return;
        int duration = (int) Math.min(maxVoiceDuration, (System.currentTimeMillis() - startTime) / 1000);
        boolean ok = release();
        if (listener == null) return;
        if (ok && duration >= 1) listener.onRecordSuccess(Uri.fromFile(file), duration);
        else listener.onRecordErrorOrShort();
    }

    public void cancelRecord() {
        if (recorder == null) return;
        release();
        if (file != null) file.delete();
    }

    private boolean release() {
        main.removeCallbacks(tick);
        if (recorder == null) return false;
        boolean ok = true;
        try { recorder.stop(); } catch (RuntimeException e) { ok = false; }
        recorder.release();
        recorder = null;
        return ok;
    }
}

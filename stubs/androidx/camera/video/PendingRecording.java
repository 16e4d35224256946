// Stand-in for CameraX video (androidx.camera:camera-video, not served): a recording set up but not started. No
// camera device feeds it, so a start ends at once with a Finalize event carrying ERROR_SOURCE_INACTIVE.
package androidx.camera.video;

import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public final class PendingRecording {
    private final FileOutputOptions options;
    private boolean audioEnabled;

    PendingRecording(FileOutputOptions options) {
        this.options = options;
    }

    public PendingRecording withAudioEnabled() {
        audioEnabled = true;
        return this;
    }

    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(
                VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, new IllegalStateException("No camera available"))));
        return new Recording();
    }
}

// Stand-in for CameraX video (androidx.camera:camera-video, not served): events of a recording.
package androidx.camera.video;

public abstract class VideoRecordEvent {
    VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
    }

    /**
     * This Finalize has no getError or getOutputResults, both of which CameraX's Finalize offers.
     */
    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_SOURCE_INACTIVE = 4;

        private final int error;
        private final Throwable cause;

        Finalize(int error, Throwable cause) {
            this.error = error;
            this.cause = cause;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public Throwable getCause() {
            return cause;
        }
    }
}

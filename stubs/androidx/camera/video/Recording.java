// Stand-in for CameraX video (androidx.camera:camera-video, not served): a started recording.
package androidx.camera.video;

public final class Recording {
    Recording() {
    }

    /** Nothing to stop: without a camera device a recording is finalized as soon as it starts. */
    public void stop() {
    }
}

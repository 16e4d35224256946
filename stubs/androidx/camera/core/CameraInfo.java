// Stand-in for CameraX core (androidx.camera:camera-core, not served): what is known of one camera.
package androidx.camera.core;

public interface CameraInfo {
    int getLensFacing();
}

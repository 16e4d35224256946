// Stand-in for CameraX core (androidx.camera:camera-core, not served): what a camera provider binds.
package androidx.camera.core;

public abstract class UseCase {
}

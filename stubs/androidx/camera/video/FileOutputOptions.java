// Stand-in for CameraX video (androidx.camera:camera-video, not served): a recording written to a file.
package androidx.camera.video;

import java.io.File;

public final class FileOutputOptions {
    private final File file;

    FileOutputOptions(File file) {
        this.file = file;
    }

    public static final class Builder {
        private final File file;

        public Builder(File file) {
            this.file = file;
        }

        public FileOutputOptions build() {
            return new FileOutputOptions(file);
        }
    }
}

// Stand-in for CameraX video (androidx.camera:camera-video, not served): the wanted recording quality and what a
// camera supports.
package androidx.camera.video;

import androidx.camera.core.CameraInfo;
import java.util.Collections;
import java.util.List;

public final class QualitySelector {
    final Quality quality;

    private QualitySelector(Quality quality) {
        this.quality = quality;
    }

    public static QualitySelector from(Quality quality) {
        return new QualitySelector(quality);
    }

    /** No camera device reports its encoder profiles here, so no quality is known to be supported. */
    public static List<Quality> getSupportedQualities(CameraInfo cameraInfo) {
        return Collections.emptyList();
    }
}

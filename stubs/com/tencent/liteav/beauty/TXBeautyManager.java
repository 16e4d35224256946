// Stand-in for the Tencent LiteAV SDK (com.tencent.liteav.beauty): keeps the beauty and filter settings.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

/**
 * Only stores each setting; the LiteAV SDK applies them to the camera image.
 */
public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private boolean sharpness;
    private Bitmap filter;
    private float filterStrength;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public void enableSharpnessEnhancement(boolean enable) {
        sharpness = enable;
    }

    public void setFilter(Bitmap image) {
        filter = image;
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }
}

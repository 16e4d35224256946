/*
 * Maps a CropCoverBean to a Glide load whose cache key is the bean itself and whose data comes
 * from a new CropCoverDateFetch.
 */
package com.aldafen.ssm.base.utils.media.ucrop;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

public class CropCoverModelLoader implements ModelLoader<CropCoverBean, Bitmap> {

    @Nullable
    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull CropCoverBean cropCoverBean, int width, int height, @NonNull Options options) {
        // The requested width and height are ignored; the output size comes from the bean.
        return new LoadData<>(new ObjectKey(cropCoverBean), new CropCoverDateFetch(cropCoverBean));
    }

    @Override
    public boolean handles(@NonNull CropCoverBean cropCoverBean) {
        return true;
    }

}

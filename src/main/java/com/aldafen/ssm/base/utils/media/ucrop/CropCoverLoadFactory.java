/*
 * Glide factory that supplies CropCoverModelLoader instances for CropCoverBean models; build
 * returns a new loader each time, and teardown has nothing to release.
 */
package com.aldafen.ssm.base.utils.media.ucrop;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class CropCoverLoadFactory implements ModelLoaderFactory<CropCoverBean, Bitmap> {

    @NonNull
    @Override
    public ModelLoader<CropCoverBean, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new CropCoverModelLoader();
    }

    @Override
    public void teardown() {

    }
}

/*
 * Plugs sight-message thumbnails into Glide's registry: every build call returns a new
 * SightModelLoader, the multi-factory is not consulted, and teardown has nothing to release.
 */
package io.rong.imkit.conversation.messgelist.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import io.rong.message.SightMessage;

public class SightMessageLoadFactory implements ModelLoaderFactory<SightMessage, Bitmap> {
    @Override
    public ModelLoader<SightMessage, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return new SightModelLoader();
    }

    @Override
    public void teardown() {

    }
}

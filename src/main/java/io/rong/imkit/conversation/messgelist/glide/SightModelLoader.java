/*
 * Maps a SightMessage to a Glide load: the message object itself is the cache key, so its equals
 * and hashCode decide cache hits, and a SightDateFetch does the frame extraction.
 */
package io.rong.imkit.conversation.messgelist.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import io.rong.message.SightMessage;

public class SightModelLoader implements ModelLoader<SightMessage, Bitmap> {
    @Override
    public LoadData<Bitmap> buildLoadData(SightMessage sightMessage, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(sightMessage), new SightDateFetch(sightMessage));
    }

    @Override
    public boolean handles(SightMessage sightMessage) {
        return true;
    }
}

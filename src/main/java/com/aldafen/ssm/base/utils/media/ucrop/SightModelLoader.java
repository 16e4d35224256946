/*
 * Lets Glide decode a SightMessage into a Bitmap: every message is accepted, cached under a key
 * built from the message object itself, and loaded by SightDateFetch.
 */
package com.aldafen.ssm.base.utils.media.ucrop;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import io.rong.imkit.conversation.messgelist.glide.SightDateFetch;
import io.rong.message.SightMessage;

public class SightModelLoader implements ModelLoader<SightMessage, Bitmap> {


    @Override
    public LoadData<Bitmap> buildLoadData(SightMessage sightMessage, int i, int i1, Options options) {
        return new LoadData<>(new ObjectKey(sightMessage), new SightDateFetch(sightMessage));
    }

    @Override
    public boolean handles(SightMessage sightMessage) {
        // Returns true for any message, so Glide sends every SightMessage model to this loader.
        return true;
    }
}

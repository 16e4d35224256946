// Stand-in for fresco-helper (com.facebook.fresco.helper): starts the served Fresco image pipeline.
package com.facebook.fresco.helper;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public final class Phoenix {
    private Phoenix() {
    }

    public static void init(Context context) {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context);
    }
}

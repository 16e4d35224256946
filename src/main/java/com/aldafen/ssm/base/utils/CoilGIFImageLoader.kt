/*
 * Builds one shared Coil ImageLoader when the object is first used, so BaseApplication.context
 * must be set by then; GIFs decode through ImageDecoderDecoder on API 28 and above, GifDecoder
 * below it.
 */
package com.aldafen.ssm.base.utils

import android.os.Build
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.aldafen.ssm.base.BaseApplication

object CoilGIFImageLoader {

    private val imageLoader: ImageLoader = ImageLoader.Builder(BaseApplication.context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(BaseApplication.context))
            } else {
                add(GifDecoder())
            }
        }
        .build()

    fun getImageLoader() : ImageLoader {
        return imageLoader
    }
}

/*
 * Logs the given holder at info level through L.i rather than changing the screen; the holder may
 * be null.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

internal object LogShowHolder : (PictureTextPlayerListViewHolder?) -> Unit {
    override fun invoke(holder: PictureTextPlayerListViewHolder?) {
        // A null holder is interpolated as the text "null".
        L.i("showScreen1:$holder")
    }
}

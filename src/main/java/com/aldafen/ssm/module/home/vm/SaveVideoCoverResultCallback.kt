/*
 * Maps an ImageX upload result onto the callback: 0 with the image URL on success, 1 with null
 * when no image came back.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.ImageX

class SaveVideoCoverResultCallback(private val callback: (Int, String?) -> Unit) :
    (ImageX?, Map<String, String>) -> Unit {
    override fun invoke(imageX: ImageX?, failMap: Map<String, String>) {
        if (imageX == null) {
            callback(1, null)
        } else {
            callback(0, imageX.url)
        }
    }
}

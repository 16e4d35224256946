/*
 * Lets callers drive a detail page's current position, banner, image preview and first data
 * request.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.bean.PreImageSet

interface GoodsDetailPage {

    var mPosition: Int

    fun setImgBannerPos(pos: Int)

    /**
     * The result may be null.
     */
    fun getPreviewImageSet(): PreImageSet?

    fun initRequestData()

}

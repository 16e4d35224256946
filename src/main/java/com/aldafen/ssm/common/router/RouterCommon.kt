/*
 * Groups route path constants by area; two reuse RouteUrl paths under shorter names, and the image
 * preview path is a literal.
 */
package com.aldafen.ssm.common.router

import com.aldafen.ssm.common.constant.RouteUrl

/** Route paths shared by the modules. */
object RouterCommon {
    object Home {
        const val PlayerActivity = RouteUrl.UGSC.AUIVideoListPlayerActivity
    }

    object Mine {
        const val UserHomeActivity = RouteUrl.My.MyOtherUserDetailsActivity
    }

    object Common {
        const val ImagePreviewActivity = "/common/ImagePreviewActivity"
    }
}

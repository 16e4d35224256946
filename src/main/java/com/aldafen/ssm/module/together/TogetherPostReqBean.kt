/*
 * Request body for a user's paged list query, starting at page 1 with ten rows per page. Its
 * companion holds the menu filter strings and the business type codes, and businessType defaults
 * to 0, the video-and-image code.
 */
package com.aldafen.ssm.module.together

data class TogetherPostReqBean(
    val userId: Int,
    val menuType: String? = null,
    val searchWord: String? = null,
    val businessType: Int = BUSINESS_TYPE_VIDEO_IMAGE,
    val type: Int? = 0,
    val pageNum: Int = 1,
    val pageSize: Int = 10
) {
    companion object {
        //动态页面列表
        const val TYPE_VIDEO = "视频"
        const val TYPE_IMAGE = "图"

        const val BUSINESS_TYPE_VIDEO_IMAGE = 0
        const val BUSINESS_TYPE_TOGETHER_DYNAMIC = 3
        const val BUSINESS_TYPE_QSLS = 4

        //动态圈界面列表
        const val MENU_TYPE_CREATE = "created"
        const val MENU_TYPE_LIKED = "liked"
        const val MENU_TYPE_FAVORITE = "favorite"
    }
}

/*
 * Request body for paged post queries: a required user id plus optional menu, search-word and type
 * filters, defaulting to page 1, ten per page and business type 0. The companion constants name
 * the string values for menuType and type and the integer codes for businessType, so callers need
 * not repeat literals.
 */
package com.aldafen.ssm.common.bean

data class QueryPostReqBean (
     val userId: Int, // 用户id
     val menuType: String? = null,
     val searchWord: String? = null,
     val businessType: Int = 0,  // 视频/图片：0   一起曲目集：3    曲流盛：4
     val type: String? = null,      // 视频/图片：“图”是图片，其余是视频
     val pageNum: Int = 1,
     val pageSize: Int= 10
){
    companion object{
        // 菜单类型
        const val MENU_TYPE_CREATE = "created"          // 创造
        const val MENU_TYPE_LIKED = "liked"             // 喜欢

        const val MENU_TYPE_JOINED = "joined"           // 加入
        const val MENU_TYPE_FAVORITE = "favorite"       // 收藏
        const val MENU_TYPE_HISTORY = "history"         // 项目记录

        // 业务类型
        const val BUSINESS_TYPE_VIDEO_IMAGE = 0          // 视频/图片
        const val BUSINESS_TYPE_TOGETHER_DYNAMIC = 3     // 一起曲目集
        const val BUSINESS_TYPE_QSLS = 4                 // 曲流盛

        const val OTHER_TYPE_PROJECT = "project"        // 项目

        const val TYPE_IMAGE = "图"
        const val TYPE_VIDEO = "视频"
    }
}

/*
 * Paged query parameters for a user's videos and images, limited to the items of one collection.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class RequestIncludeCollectionVideoImageBean(
    val userId: Int, //用户ID
    val menuType: String? = null, //关注类型：follow关注模块，choice精选模块
    val searchWord: String? = null, //查询条件
    val businessType: Int = 0, //业务类型：美图wallpaper（非必传），音乐music，依附于表post(profile_type=1)的video_type清空（视频+图片），传0，查询所有
    val type: String? = null, //图片和视频分类类型：0.关注-0.最新；1.精选-1.热搜；2.动态-图片，3，图片-视频，4.动态-视频
    val pageNum: Int = 1, //页数
    val pageSize: Int = 10, //每页条数
    val onlyIncludeCollectionInfoId: Long = 0L //仅包含的 收藏夹ID
)

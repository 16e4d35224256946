package com.aldafen.ssm.module.my.activity.myvideoimage

/**
 * 我的视频图文-重新编辑记录数据
 */
data class VideoImageReeditedBean(
    //创建者
    val creator: Creator?,
    //文章id
    val postId: Int,
    //内容
    val content: String,
    //作者名字
    val authorName: String,
    //时间
    val createTime: String,
    //点赞数量
    val likes: Int,
    //状态
    val logicDelete: Boolean,
    //封面图  可能为空
    val coverImage: CoverImage?
)

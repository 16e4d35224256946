/*
 * Carries a paged recommendation request: the current user, a menu key string, and lists of post
 * ids, target strings and live-room numbers to leave out. The exclusion lists and city are var, so
 * they can be reassigned after construction, while pageNum and pageSize default to 1 and 10.
 */
package com.aldafen.ssm.common.bean

/**
 * 推荐接口请求类
 */
data class ReCommandRequest(
    val currUserId: Int, // 当前用户id
    // 需要匹配 EnumMenuKey
    val menuKey: String,
    val inviteIf: Boolean = false, // 是否聚一聚过来，true/false
    var excludePostIds: List<Int>? = null,   // 要排除的投稿id
    var excludeTargetIdAndTypeStrs: List<String>? = null,  // 要排除的Target({targetId}+'-'+{targetType})，例如['4-POST','1-POST']
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    var city: String = "",
    val livingRecommendIf: Boolean? = false, // 是否是推荐直播, true/false
    val lastLivingToVideoNum: Int? = null, // 已经播放的直播转视频数量
    var excludeRoomNums: List<Int>? = null  //  要排除的直播间
){
    /**
     * Each entry pairs the key string menuKey must equal with a display label.
     */
    enum class EnumMenuKey(val key: String,val desc: String){
        // 视频
        Video("video", "视频"),
        // 聚一聚
        Invite("invite", "聚一聚"),
        // 好友
        Friend("friend", "朋友"),
        // 关注
        Follow("follow", "关注"),
        // 地址
        Location("location", "地址"),
        // 图
        Image("image", "图"),
        // 曲水流觞
        NewInvite("new_invite", "曲水流觞≤5人"),
        // 柴门口
        DynamicInvite("invite_dynamic", "柴门口"),
        // 新挚友
        NEWFRIEND("new_friend", "新挚友"),


    }
}

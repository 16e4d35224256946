package com.aldafen.ssm.module.live.bean

import java.util.ArrayList

/**
 * The generated equals and hashCode use every var field. Changing one while the instance is a
 * HashMap key or HashSet element breaks lookup.
 */
data class LiveRoomInfo(
    var live_id: Int,   //视频主播用户ID
    var room_no: String,  //视频Id(agora)
    var channel_name: String, //视频名 (agora)
    var pull_url: String,//视频拉流api
    var charm: String, //魅力值
    var rank: Int,     //近期排名
    var online_user_total: Int,    //在线人数
    var sys_tips: ArrayList<String>,     //屏幕顶部滚动公告banner
    var online_users: ArrayList<LiveUserInfo>,
    var state: Int, //当前状态
    var anchor: LiveUserInfo,//主播信息
    var is_show_byoyomi: Int, //是否开启倒计时
    var is_show_super_test_mask: Int, //是否开启遮罩透明度
    var watch_super_test_need_gold: Int,
    var errorCode: Int
)

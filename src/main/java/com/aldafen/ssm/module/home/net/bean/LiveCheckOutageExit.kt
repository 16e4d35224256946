package com.aldafen.ssm.module.home.net.bean

/**
 *直播检测断开直播间id和房间id
 *
 */
data class LiveCheckOutageExit (
    /**
     *房间Id
     */
    val roomNum : Int ,
    /**
     *数据表Id
     */
    val liveRecordDetailId : Int
)

/*
 * Mutable pair that links a chat room id to a room number.
 */
package com.aldafen.ssm.module.live.bean.req

data class RoomChange(
    var chatRoomId: Int,
    var roomNum: Int
)

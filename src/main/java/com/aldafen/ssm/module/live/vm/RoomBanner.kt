/*
 * Chooses between banning a user in a room and lifting that ban, based on bannedIf. The callback
 * is passed on to the chosen view model call.
 */
package com.aldafen.ssm.module.live.vm

class RoomBanner(
    private val bannedIf:Boolean,
    private val model:LiveViewModel,
    private val bannedUserId:Int,
    private val roomNum:Int,
    private val callback:(ban:Boolean) -> Unit
) {
    fun execute(){
        // true calls roomBanned and false calls roomBannedCancel, and both get the same user, room
        // and callback.
        if (bannedIf){
            model.roomBanned(bannedUserId,roomNum,callback)
        }else{
            model.roomBannedCancel(bannedUserId,roomNum,callback)
        }
    }
}

/*
 * Declares a suspending HomeRepository extension, friendsBlock, whose body does nothing when
 * called.
 */
package com.aldafen.ssm.module.home.net.reop

internal suspend fun HomeRepository.friendsBlock(){
}

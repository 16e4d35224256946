package com.aldafen.ssm.module.my.di.reop

/**
 * Description:已关注商家
 */
suspend fun merchantsFollowed(){

}

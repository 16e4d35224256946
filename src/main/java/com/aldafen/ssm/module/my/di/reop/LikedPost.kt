package com.aldafen.ssm.module.my.di.reop

/**
 * Description: 喜欢的帖子
 */
suspend fun likedPost(){

}

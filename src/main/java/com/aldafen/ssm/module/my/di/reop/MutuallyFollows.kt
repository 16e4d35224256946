package com.aldafen.ssm.module.my.di.reop

/**
 * Description:相互关注
 */
suspend fun mutuallyFollows(){

}

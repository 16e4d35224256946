package com.aldafen.ssm.module.my.di.reop

/**
 * Description:最近浏览
 */
suspend fun historyNewsQuery(){

}

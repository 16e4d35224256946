package com.aldafen.ssm.module.my.di.reop

//todo 待完成
suspend fun getPrivacyBlock() {
}

package com.aldafen.ssm.base.event

/**
 * Carries a merchant id string and a follow flag; equality compares both fields.
 */
data class MerchantsAttentionEvent(
    val merchantsId:String,
    val isFollow:Boolean
)

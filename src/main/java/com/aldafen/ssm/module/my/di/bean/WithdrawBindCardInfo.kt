/*
 * Describes one bound card and the action it is marked for.
 */
package com.aldafen.ssm.module.my.di.bean

/**
 * actionType is the only mutable field, defaulting to ACTION_TYPE_SELECT, so the same card object
 * can be reused for a different action.
 */
data class WithdrawBindCardInfo(val cardId:Int, val cardType:Int, val cardNumber:String, val cardBankName:String,val mobile:String? = null,var actionType:Int = ACTION_TYPE_SELECT) {
    companion object{
        const val ACTION_TYPE_SELECT = 0
        const val ACTION_TYPE_DEL = 1
        const val ACTION_TYPE_BIND = 2
    }
}

/*
 * Holds one withdrawal record with mutable fields, where the card bank name and number may be
 * absent and default to null.
 */
package com.aldafen.ssm.module.my.di.bean

data class WithDrawRecordResponse(
    var id:Int,
    var withdrawStatus:String,
    var amount:String,
    var withdrawTime:String,
    var cardBankName:String? = null,
    var cardNumber : String? = null
)

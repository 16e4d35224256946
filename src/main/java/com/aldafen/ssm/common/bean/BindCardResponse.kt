/*
 * Bound card details: type, number, bank name, mobile and identity.
 */
package com.aldafen.ssm.common.bean

data class BindCardResponse(
    var cardType: Int,
    var cardNumber: String,
    var cardBankName: String,
    var mobile: String,
    var identityName: String,
    var identityCard: String
)

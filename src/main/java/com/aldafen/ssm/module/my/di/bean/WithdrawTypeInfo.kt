/*
 * Describes one withdrawal method, whether it is bound or selected, and the cards bound to it.
 */
package com.aldafen.ssm.module.my.di.bean

import java.util.ArrayList

/**
 * bindList defaults to null rather than an empty list, so callers must handle both, and cardType
 * is a plain Int that the code does not check against CardTypeEnum.
 */
data class WithdrawTypeInfo(val icon:Int,
                            var isBind:Boolean,
                            var isSelect:Boolean,
                            val withdrawDesc:String,
                            val cardType:Int,
                            var bindList:ArrayList<WithdrawBindCardInfo>? = null) {

    /**
     * Pairs each numeric card type, 0 to 2, with its display label for bank card, Alipay and
     * WeChat.
     */
    enum class CardTypeEnum(val type: Int,val desc:String) {
        Bank(0, "银行卡"),
        Alipay(1, "支付宝"),
        Wechat(2, "微信")
    }

}

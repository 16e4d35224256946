package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.CardBeanList

/**
 * Callback for a card list that ignores its argument.
 */
internal object EmptyCardListHandler : Function1<CardBeanList?, Unit> {
    /**
     * Null and non-null lists alike are dropped; nothing is done.
     */
    override fun invoke(it: CardBeanList?) {
    }
}

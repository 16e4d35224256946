package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.ui.comment.FirstContent

/**
 * Passes a posted comment on to the callback.
 */
internal class SsmSearchAllListFrmShowTextImageVideoComment1OnPostUserComment1(private val callback: Function1<FirstContent, Int>) : Function1<FirstContent, Unit> {
    override fun invoke(it: FirstContent) {
        // The comment id the callback returns is dropped; no count update is broadcast here.
        callback(it)
    }
}

package com.aldafen.ssm.module.together.circle

/**
 * 分享弹窗的回调函数，不做处理
 */
object ShareDialogNoOp : Function1<Int, Unit> {

    /**
     * Accepts any share result code and ignores it.
     */
    override fun invoke(p1: Int) {
        // Do nothing.
    }

}

package com.aldafen.ssm.module.my.activity.home

// Report selection is ignored here.
internal object ReportDialogCallback : Function2<Int, Int, Unit> {
    /**
     * As an object, one shared instance serves every caller.
     */
    override fun invoke(first: Int, second: Int) {
    }
}

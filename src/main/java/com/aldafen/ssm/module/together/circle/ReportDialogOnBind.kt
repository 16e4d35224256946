/*
 * Binds the report bottom sheet's custom layout. It removes the dialog's tab image and zeroes the
 * title container's padding. It stores the binding in the shared reference so the creator of the
 * dialog can reach it, then wires the report and cancel buttons.
 */
package com.aldafen.ssm.module.together.circle

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonReportLayoutBinding

import kotlin.jvm.internal.Ref

class ReportDialogOnBind(
    private val reportBinding: Ref.ObjectRef<CommonReportLayoutBinding?>,
    private val fragment: CircleDetailFragment,
    private val position: Int,
    @LayoutRes layoutId: Int
) : OnBindView<BottomDialog>(layoutId) {

    override fun onBind(dialog: BottomDialog, v: View) {
        // Each default view is touched only when present, and the title also needs a parent, so a
        // missing view is skipped instead of failing.
        if (dialog.dialogImpl.imgTab != null) {
            (dialog.dialogImpl.imgTab.parent as ViewGroup).removeView(dialog.dialogImpl.imgTab)
        }
        if (dialog.dialogImpl.txtDialogTitle != null && dialog.dialogImpl.txtDialogTitle
                .parent != null
        ) {
            (dialog.dialogImpl.txtDialogTitle.parent as ViewGroup)
                .setPadding(0, 0, 0, 0)
        }
        // The shared ObjectRef is filled before the listeners are set. The report listener
        // receives the dialog, the fragment and the row position.
        reportBinding.element = CommonReportLayoutBinding.bind(v)
        singleClickListener(reportBinding.element!!.tvReport, ReportSubmitListener(dialog, fragment, position))
        singleClickListener(
            reportBinding.element!!.tvCancel,
            DismissDialogAction(dialog)
        )
    }
}

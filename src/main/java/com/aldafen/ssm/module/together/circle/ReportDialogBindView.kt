/*
 * Binds the report bottom sheet's custom view. It removes the dialog's tab image and the title
 * padding, stores the view binding in the shared ref so the caller can reach it, and wires the
 * report and cancel buttons to single-click actions.
 */
package com.aldafen.ssm.module.together.circle

import android.view.View
import android.view.ViewGroup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonReportLayoutBinding
import kotlin.jvm.internal.Ref

class ReportDialogBindView(
    private val reportBinding: Ref.ObjectRef<CommonReportLayoutBinding>,
    private val fragment: PostDetailFragment,
    private val position: Int,
    layoutId: Int,
) : OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog, v: View) {
        dialog.dialogImpl.imgTab?.run {
            (parent as ViewGroup).removeView(this)
        }
        dialog.dialogImpl.txtDialogTitle?.parent?.run {
            (this as ViewGroup).setPadding(0, 0, 0, 0)
        }
        // The binding goes into the ref before the listeners read element!!, so those reads find
        // it set.
        reportBinding.element = CommonReportLayoutBinding.bind(v)
        reportBinding.element!!.tvReport.singleClickListener(
            ReportCommentAction(
                dialog,
                fragment,
                position
            )
        )
        reportBinding.element!!.tvCancel.singleClickListener(
            DismissDialogAction(
                dialog
            )
        )
    }
}

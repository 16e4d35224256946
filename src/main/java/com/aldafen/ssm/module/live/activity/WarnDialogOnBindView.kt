/*
 * Fills the live-warning layout with a warning message. It shows the given reason, or a default
 * violation-warning string when the reason is null or empty. The binding is handed back through
 * the shared Ref.
 */
package com.aldafen.ssm.module.live.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.databinding.DialogLiveWarnBinding
import kotlin.jvm.internal.Ref

class WarnDialogOnBindView(
    private val binding: Ref.ObjectRef<DialogLiveWarnBinding>,
    private val warnReason: String?,
    private val host: LiveRoomFragmentV2Host,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        binding.element = DialogLiveWarnBinding.bind(v)
        // Unlike the ban dialog, this one closes only when the user taps the confirm text, which
        // is guarded against repeated clicks.
        binding.element!!.tvKnow.singleClickListener {
            dialog.dismiss()
        }
        binding.element!!.tvDesc.text =
            if (warnReason.isNullOrEmpty()) host.getString(R.string.live_txt_live_violation_warning) else warnReason
        dialog.setMaskColor(color(R.color.color_4D000000))
    }
}

/*
 * Fills the live-warning layout as a ban notice that cannot be cancelled. It hides the warning
 * image, shows the title and puts the description under it. After 3000 ms it dismisses the dialog
 * and calls host.finish(2). The caller reads the binding through the shared Ref once onBind has
 * run.
 */
package com.aldafen.ssm.module.live.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.databinding.DialogLiveWarnBinding
import kotlin.jvm.internal.Ref

class CloseDialogOnBindView(
    private val binding: Ref.ObjectRef<DialogLiveWarnBinding>,
    private val closeReason: String?,
    private val host: LiveRoomFragmentV2Host,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // The binding goes into the caller-visible Ref first, because every later step reads it
        // back through element!!.
        binding.element = DialogLiveWarnBinding.bind(v)
        binding.element!!.imgWarn.gone()
        binding.element!!.tvTitle.visible()
        // Constrains the description's top to the title's bottom, since the title now takes space
        // above it.
        val layoutParams = binding.element!!.tvDesc.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = binding.element!!.tvTitle.id
        binding.element!!.tvDesc.layoutParams = layoutParams
        // A null or empty closeReason falls back to the default violation-ban text.
        binding.element!!.tvDesc.text =
            if (closeReason.isNullOrEmpty()) host.getString(R.string.live_txt_live_banned_due_to_violation) else closeReason
        binding.element!!.tvKnow.text =
            host.requireActivity().getString(R.string.live_txt_prohibit_live_close_tips)
        dialog.setMaskColor(color(R.color.color_4D000000))
        dialog.setCancelable(false)
        // Close the dialog and leave the room after 3 seconds
        binding.element!!.tvKnow.postDelayed({
            dialog.dismiss()
            // The delayed runnable is posted on tvKnow, so both calls run on the main thread after
            // the 3 s delay.
            host.finish(2)
        }, 3000)
    }
}

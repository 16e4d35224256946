/*
 * Shows a real-name prompt through DialogX, built from the dialog_real_name layout. Cancel only
 * dismisses. Auth runs jumpCallback if one is given, otherwise it navigates to the ARouter
 * authentication route, and then it dismisses. With an activity, the dialog uses DIALOG_FRAGMENT
 * mode on that activity; without one, it uses the plain show().
 */
package com.aldafen.ssm.common.dialog

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.DialogRealNameBinding

object RealNameAuthDialog {

  fun show(activity: Activity? = null, jumpCallback: Runnable? = null) {
    val customDialog = CustomDialog(object : OnBindView<CustomDialog>(
      R.layout.dialog_real_name
    ) {
      override fun onBind(dialog: CustomDialog, v: View) {
        val dialogRealNameBinding = DialogRealNameBinding.bind(v)
        dialogRealNameBinding.tvCancel.singleClickListener {
          dialog.dismiss()
        }
        dialogRealNameBinding.tvAuth.singleClickListener {
          // A supplied callback replaces the route navigation rather than adding to it.
          if (jumpCallback != null) {
            jumpCallback.run()
          } else {
            ARouter.getInstance().build("/module_home/RealNameAuthenticationActivity").navigation()
          }
          // This runs after either path, so the dialog always closes on auth.
          dialog.dismiss()
        }
        // The mask color is set during bind and is resolved from the application context.
        dialog.maskColor = ContextCompat.getColor(BaseApplication.context, R.color.color_4D000000)
      }
    })
    // The impl mode changes only for this instance, and only when an activity is given.
    activity?.let {
      customDialog.dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
      customDialog.show(it)
    } ?: customDialog.show()
  }
}

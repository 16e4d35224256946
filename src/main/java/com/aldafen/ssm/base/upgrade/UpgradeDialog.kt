/*
 * Shows an app-upgrade prompt as a bottom-anchored, non-cancelable dialog, built from an
 * AppUpgradeInfo on the first show call that passes one. The close icon is hidden for forced
 * updates; when tapped, it calls skip, posts a StartLocationEvent on RxBus and dismisses the
 * dialog. The upgrade button requests the install-packages permission through XXPermissions and,
 * once it is granted, hands the info to download. The caller then drives the button and seek bar
 * through updateDownloadingProgress, which switches between a disabled downloading state and an
 * enabled install state at 100 percent.
 */
package com.aldafen.ssm.base.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.aldafen.ssm.base.R
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.databinding.BaseUpgradeAppDialogBinding
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.bean.AppUpgradeInfo
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class UpgradeDialog(
    activity: Activity,
    widthDpSize: Float = 280F,
    val download: ((AppUpgradeInfo) -> Unit)? = null,
    val skip: (() -> Unit)? = null,
) {
    /**
     * Serves as the context for inflation, the permission request, theme lookups and the dialog
     * itself.
     */
    private var contextActivity: Activity = activity
    private var dialog: Dialog? = null
    private lateinit var updateBinding: BaseUpgradeAppDialogBinding


    fun show(info: AppUpgradeInfo?=null) {
        // The dialog is created only once, and info passed on later calls is ignored. If info is
        // null here, no dialog is created, so nothing shows until a call passes info.
        if (dialog == null) {
            createDialog(info)
        }
        val activity = dialog?.ownerActivity
        // The dialog shows only while its owner activity is not finishing and it is not already
        // showing.
        if (activity != null && !activity.isFinishing) {
            val isShow = dialog?.isShowing
            if (isShow != true) {
                dialog?.show()
            }
        }
    }

    fun dismiss() {
        // Unlike show, this does not check whether the activity is finishing; it needs only an
        // owner activity and a showing dialog.
        val activity = dialog?.ownerActivity
        if (activity != null) {
            val isShow = dialog?.isShowing
            if (isShow == true) {
                dialog?.dismiss()
            }
        }
    }

    fun isShow(): Boolean {
        // Returns true only when the dialog exists, its activity is not finishing and the dialog
        // is showing.
        val activity = dialog?.ownerActivity
        if (activity != null && !activity.isFinishing) {
            val isShow = dialog?.isShowing
            if (isShow == true) {
                return true
            }
        }
        return false
    }

    private fun createDialog(info: AppUpgradeInfo? = null) {
        if (null == info) {
            return
        }
        val inflateView =
            LayoutInflater.from(contextActivity)
                .inflate(R.layout.base_upgrade_app_dialog, null, false)
        updateBinding= BaseUpgradeAppDialogBinding.bind(inflateView)
        // forceUpdate is compared with true, so a null value counts as not forced and the close
        // icon stays visible.
        if (info.forceUpdate == true) {
            updateBinding.imgClose.gone()
        } else {
            updateBinding.imgClose.visible()
        }
        updateBinding.imgClose.singleClickListener {
            skip?.invoke()
            RxBus.post(StartLocationEvent(true))
            dismiss()
        }
        // A null releaseNotes falls back to a default string resource.
        val content = info.releaseNotes ?: string(R.string.base_app_update_txt_default)
        // When the notes contain this literal, replaceWithIcon gets the content, that literal, the
        // icon font, a theme text color and the values 14f and 0.25f, and its result becomes the
        // text.
        if (content.contains("柴门小童")) {
            val icon = ResourcesCompat.getFont(contextActivity, R.font.icon_font)
            val stateList = replaceWithIcon(
                content, contextActivity, "柴门小童",
                icon,
                ThemeKtx.getThemeColor(contextActivity,R.attr.skin_text_teen_content),
                14f,
                0.25f
            )
            updateBinding.tvContent.text = stateList
        } else {
            updateBinding.tvContent.text = content
        }
        updateBinding.upgradeNow.setOnClickListener {
            XXPermissions.with(contextActivity)
                .permission(PermissionLists.getRequestInstallPackagesPermission())

                .interceptor(PermissionInterceptor())
                .request { _, deniedList ->
                    val allGranted = deniedList.isEmpty()
                    // If any requested permission is denied, the click does nothing further.
                    if (!allGranted) {
                        return@request
                    }
                    // Only when the button text equals this exact literal is a new apk name stored
                    // under DOWNLOAD_APK_NAME, built from the current time in milliseconds, and
                    // the bar reset to 0. With any other text, such as the label set at 100
                    // percent, download runs without storing a new name.
                    if (updateBinding.upgradeNow.text == "立即更新") {
                        SpUtils.putString(
                            "DOWNLOAD_APK_NAME",
                            "cmxt_" + System.currentTimeMillis() + ".apk"
                        )
                        updateBinding.upgradeNow.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                        updateBinding.seekbar.progress = 0
                    }

                    // download receives the same info the dialog was built from.
                    download?.invoke(info)
                }
        }
        dialog = Dialog(contextActivity)
        dialog?.ownerActivity = contextActivity
        dialog?.setContentView(inflateView)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        // The width is the screen width minus 40 dp, converted with the system display metrics. On
        // a 1080-pixel-wide screen at density 3.0, 40 dp is 120 px, which gives 960 px.
        val defaultPixels: Float = 40F
        val pixelSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            defaultPixels,
            Resources.getSystem().getDisplayMetrics()
        )
        val screenWidth = contextActivity.resources.displayMetrics.widthPixels
        val widthPx = screenWidth - pixelSize
        lp?.width = widthPx.toInt()
        lp?.dimAmount = 0.5f
        dialog?.window?.attributes = lp
    }

    fun updateDownloadingProgress(downloadId: Long, percent: Int) {
        // Only exactly 100 re-enables the button. The bar is filled and then hidden, and the
        // button gets the theme background tint and a new label.
        if (percent == 100) {
            updateBinding.seekbar.progress = percent
            updateBinding.upgradeNow.backgroundTintList = ThemeKtx.getThemeColorStateList(contextActivity, R.attr.skin_bg_teen_button)
            updateBinding.upgradeNow.text = "立即安装"
            updateBinding.upgradeNow.isEnabled = true
            updateBinding.seekbar.invisible()
        } else { // 下载中不能点击;
            // Any other value, including one above 100 or below 0, keeps the button disabled with
            // a transparent tint and puts the number in its label. For example, 42 gives a label
            // ending in 42%.
            updateBinding.upgradeNow.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            updateBinding.upgradeNow.isEnabled = false
            updateBinding.upgradeNow.text = "下载中$percent%"
            updateBinding.seekbar.progress = percent
            updateBinding.seekbar.visible()
        }
    }

    interface OnClickListener {
        fun onClick(downloadId: Int)
    }
}

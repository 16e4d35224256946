/*
 * Shows a notification card with a title, content and avatar icon, set to 90% of screen width and
 * placed by XPopup's PositionPopupView. onCreate wires a debounced click on the whole card and
 * then fills the views through updateContent. updateContent can also be called later to refresh
 * the card. A click dismisses the popup and then runs clickCallback, but only if one is set; every
 * click is tracked either way.
 */
package com.aldafen.ssm.common.dialog

import android.content.Context
import android.os.SystemClock
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.ViewTopFloatNotifyBinding
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class ViewTopNotifyPop(
    context: Context, private val title: String,
    private val content: String, private val avatar: String?,
    var clickCallback: (() -> Unit)? = null
) :
    PositionPopupView(context) {

    /**
     * Lazy so the bind on popupImplView first happens in onCreate, after super.onCreate.
     */
    val binding: ViewTopFloatNotifyBinding by lazy {
        ViewTopFloatNotifyBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_top_float_notify
    }

    override fun getPopupWidth(): Int {
        // For a 1080 px wide screen this gives 972 px.
        return (XPopupUtils.getScreenWidth(context) * 0.9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Clicks within 800 ms of the last handled one are ignored
        var hasClick = false
        var lastClickTime = 0L
        binding.root.setOnClickListener { v ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The timestamp is updated even when no callback is set, so such clicks still start a
            // new 800 ms window.
            if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = elapsedRealtime
                if (clickCallback != null) {
                    // clickCallback is read again when the dismissal completes, so the value set
                    // at that moment is the one invoked.
                    dismissWith { clickCallback?.invoke() }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        updateContent(title, content, avatar)
    }

    fun updateContent(title: String, content: String, avatar: String?) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // A null or empty avatar falls back to the app logo drawable from the current theme
        // attribute.
        if (avatar.isNullOrEmpty()) {
            binding.ivIcon.loadAvatar(
                ThemeKtx.getThemeDrawable(
                    binding.ivIcon.context,
                    R.attr.skin_icon_app_logo
                )
            )
        } else {
            binding.ivIcon.loadAvatar(avatar)
        }
    }
}

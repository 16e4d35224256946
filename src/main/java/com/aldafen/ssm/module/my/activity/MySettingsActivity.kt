/*
 * Settings screen: each row opens another screen by route, and the refund row is hidden in teen
 * mode. On start it asks the view model for bind info and stores the invite-code flag in
 * preferences. Clearing the cache runs in order: confirm dialog, then the cleaner on the IO
 * dispatcher, then a fresh size label and a toast. A flag stops a second clear from starting while
 * one is running.
 */
package com.aldafen.ssm.module.my.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.AppCacheCleaner
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MySettingsActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

@AndroidEntryPoint
class MySettingsActivity : Hilt_MySettingsActivity<MySettingsActivityBinding, MyViewModel>() {

    /**
     * Blocks a second clear while one runs. It is reset in finally, so a clear that throws does
     * not leave the row locked.
     */
    private var isClearingCache = false

    override val mViewModel: MyViewModel by viewModels()


    override fun createVB(): MySettingsActivityBinding =
        MySettingsActivityBinding.inflate(layoutInflater)

    override fun MySettingsActivityBinding.initView() {
        // When the callback gets null bind info, the stored invite-code flag keeps its old value.
        mViewModel.getBindInfo { bindInfo ->
            bindInfo?.let {
                SpUtils.put("BINDINVITECODEIF", it.bindInviteCodeIf)
            }
        }

        mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }


        // Teen mode hides both the refund row and its divider, so no stray divider line is left.
        val isTeen = SpManager.isTeen()
        tvSettingRefund.isVisible = !isTeen
        viewSettingRefundDivider.isVisible = !isTeen
        tvSettingRefund.singleClickListener {
            aRouterJump("/module_my/RefundApplyActivity")
        }
        // Reads the size on the main thread while the view is set up, before any clear can run.
        refreshCacheSize()
        llSettingClearCache.setOnSingleClickListener {
            showClearCacheDialog()
        }
        tvSettingAccountSecurity.setOnClickListener {
            aRouterJump("/module_my/MyAccountSecurityActivity")
        }
        tvSettingBlacklist.setOnSingleClickListener {
            aRouterJump("/module_my/BlackListActivity")
        }
        tvSettingPrivacySetting.setOnSingleClickListener {
            aRouterJump("/module_my/PrivacyActivity")
        }
        tvSettingNotify.setOnClickListener {
            aRouterJump("/module_my/MyNotifySettingActivity")
        }
        tvSettingAgreement.setOnSingleClickListener {
            UserAgreementActivity.jump(this@MySettingsActivity)
        }
        tvSettingAboutUs.setOnSingleClickListener {
            aRouterJump("/module_my/AboutActivity")
        }
        setDebugEnv()
    }


    private fun showClearCacheDialog() {
        CommonConfirmDialog(
            getString(R.string.my_setting_clear_cache_confirm_title),
            getString(R.string.my_setting_clear_cache_confirm_content),
        ) {
            clearCache()
        }.show(supportFragmentManager, "clearCacheConfirm")
    }

    private fun clearCache() {
        // A confirm that comes while a clear is still running is dropped, not queued.
        if (isClearingCache) return
        isClearingCache = true
        lifecycleScope.launch {
            try {
                // The clearing work runs off the main thread, and the coroutine resumes in the
                // lifecycle scope afterwards, so the UI updates below run there.
                val result = withContext(Dispatchers.IO) {
                    AppCacheCleaner.clear(applicationContext)
                }
                // Re-reads the size after clearing, so the label shows what is left even when the
                // result reports failure.
                refreshCacheSize()
                toast(
                    if (result.success) {
                        getString(R.string.my_setting_clear_cache_success)
                    } else {
                        getString(R.string.my_setting_clear_cache_failed)
                    }
                )
            } finally {
                isClearingCache = false
            }
        }
    }

    private fun refreshCacheSize() {
        mBinding.tvSettingCacheSize.text = formatCacheSize(AppCacheCleaner.getCacheSize(this))
    }

    /**
     * Divides by 1024 at each step and stops at the first unit below 1024. For example, 1023 gives
     * "1023 B", 1536 gives "1.5 KB", and 3145728 gives "3.0 MB". The decimal separator follows the
     * device locale.
     */
    private fun formatCacheSize(sizeBytes: Long): String {
        if (sizeBytes < 1024L) return "${sizeBytes} B"
        val kb = sizeBytes / 1024.0
        if (kb < 1024.0) return String.format(Locale.getDefault(), "%.1f KB", kb)
        val mb = kb / 1024.0
        if (mb < 1024.0) return String.format(Locale.getDefault(), "%.1f MB", mb)
        val gb = mb / 1024.0
        return String.format(Locale.getDefault(), "%.1f GB", gb)
    }

    /**
     * Overwrites the stored user fields: the bind and teen flags become false, the user id becomes
     * 0, and the token, avatar and history are blanked. Remarks and the shop-window entry are
     * cleared too.
     */
    private fun resetUserSpCache() {
        SpManager.updateShopWindowEntry(null)
        SpManager.updateBindPhoneNumber(false)
        UserRemarkManager.clearAll()
        SpUtils.putBoolean("BIND_INVITE_CODE", false)
        SpUtils.remove("key_config_show_mine_entry")
        SpUtils.put("teen", false)
        SpUtils.put("LOGIN_STATUS", true)
        SpUtils.put("USERID", 0)
        SpUtils.put("HISTORY", "")
        SpUtils.put("TOKEN", "")
        SpUtils.put("AVATAR", "")
    }

    private fun setDebugEnv() {
        // The environment row is hidden every time the view is set up.
        mBinding.llEnv.gone()
    }
}

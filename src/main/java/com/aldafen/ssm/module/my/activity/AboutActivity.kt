/*
 * Shows the about screen: the title-bar back button closes the activity, the version label is
 * filled from the app's version name, and the app-name label gets a span built by replaceWithIcon
 * with the icon font, the theme's main text color, 18f and 0.25f.
 */
package com.aldafen.ssm.module.my.activity

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import androidx.activity.viewModels
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.ActivityAboutBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.res.ResourcesCompat

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun ActivityAboutBinding.initView() {
        mBinding.mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }
        mBinding.tvVersion.text = "version V${AppUtils.appVersionName}"

        val text = "柴门小童"
        // Inside the binding-receiver initView, plain this refers to the binding, so the activity
        // is named explicitly to obtain a Context.
        val context = this@AboutActivity as Context
        val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.icon_font)
        val colorRes = ThemeKtx.getThemeColor(context, R.attr.skin_text_main)
        val ssb: SpannableString =
            text.replaceWithIcon(context, text, typeface, colorRes, 18f, 0.25f)
        mBinding.tvAppName.text = ssb

    }

}

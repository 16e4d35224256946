/*
 * Builds a click handler that reads the shown intro text and opens the information editing screen
 * with type 2 and the current slogan.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.module.my.databinding.MyMineFragmentBinding

/**
 * 修改slogan
 */
internal fun editSloganAction(binding: MyMineFragmentBinding): (View) -> Unit = { _ ->
    val slogan =
        binding.tvIntroduce.text.toString().let {
            // The placeholder intro is sent as an empty slogan; any other text drops its first
            // three characters, the length of the 简介： label.
            if (it == "简介：轻点墨香添介绍，愿借此笔绘君容貌...") {
                ""
            } else it.substring(3)
        }
    ARouter.getInstance().build("/module_my/ModifyPersonalInformationActivity")
        .withString("TYPE", "2").withString("UPDATESLOGAN", slogan).navigation()
}

package com.aldafen.ssm.module.my.fragment.mine

import android.view.View

import com.aldafen.ssm.module.my.databinding.MyMineFragmentBinding

/**
 * 关注/粉丝点击
 */
internal fun followNumAction(binding: MyMineFragmentBinding): (View) -> Unit = {
    binding.tvFollowNum.callOnClick()
}

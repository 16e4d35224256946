package com.aldafen.ssm.module.my.fragment.mine

import android.view.View

import com.aldafen.ssm.module.my.databinding.MyMineFragmentBinding

/**
 * 获赞/收藏点击
 */
internal fun likeNumAction(binding: MyMineFragmentBinding): (View) -> Unit = {
    binding.tvLikeNum.callOnClick()
}

package com.aldafen.ssm.module.live.activity

import com.bumptech.glide.Glide
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.databinding.ActivityUgsvLiveStartFragmentBinding

// The fragment's binding is read through a provider at the time the cover is loaded
internal  class LiveCoverLoader(private val fragment: LiveStartFragment,private val allPath:List<String>,private val binding: () -> ActivityUgsvLiveStartFragmentBinding?){
    fun load(){
        // Only the first path is used, and an empty list throws.
        fragment.liveCover = allPath[0]
        Glide.with(fragment)
            .load(fragment.liveCover).placeholder(ThemeKtx.getThemeDrawable(fragment.requireContext(), R.attr.skin_icon_app_logo))
            .into(binding()?.ivConver!!)
    }
}

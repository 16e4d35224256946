/*
 * Supplies the pager with one page per collection, so positions match the list order. Each page is
 * obtained from the ARouter route "/module_my/VideoImageFragment" and gets the shared view type
 * and its own collection bean.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter

class VideoImageCollectionFragmentAdapter(
    val list: List<MyVideoImageCollectionBean>,
    val fragments: Map<Int, VideoImageFragment>,
    val type: String,
    fragment: FragmentActivity,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val bean = list[position]
        return ARouter.getInstance()
            .build("/module_my/VideoImageFragment")
            .withString("view_type", type)
            .withParcelable("key_video_image_collection", bean)
            .navigation() as VideoImageFragment
    }
}

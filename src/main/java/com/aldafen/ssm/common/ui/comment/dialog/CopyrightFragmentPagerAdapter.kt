package com.aldafen.ssm.common.ui.comment.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean

class CopyrightFragmentPagerAdapter(
    private val fm: FragmentManager,
    private val tabList: List<String>,
    private val videoInfo: VideoDetailsBean
) :
    FragmentStatePagerAdapter(fm) {
    /**
     * Each call builds a new fragment and serializes videoInfo again, and
     * FragmentStatePagerAdapter calls this whenever it needs a page.
     */
    override fun getItem(position: Int): Fragment {
        val tabName = tabList[position]
        return ARouter.getInstance().build("/module_ugsc/CopyrightFragment")
            .withString("video_detail_bean", GsonUtils.get().toJson(videoInfo))
            .withString("tab_name", tabName)
            .navigation() as Fragment
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position]

    }
}

/*
 * Shows the user's orders in a pager of five pages (all orders plus four status filters), each a
 * fragment built through the router path with a TYPE extra and paired with a TabLayout tab that
 * uses a custom view. initView sets up the pager and tabs, then wires the title bar's back button
 * to close the screen. The tab listener restyles the newly selected and the deselected tab through
 * updateTabTextView. The page listener stores the page index in lastSeleltTab and posts a
 * TabSelectEvent on RxBus. getTabView gives the first tab its selected look when it is created, so
 * it matches before any listener fires.
 */
package com.aldafen.ssm.module.my.activity

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.TabSelectEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyOrderActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyOrderActivity : Hilt_MyOrderActivity<MyOrderActivityBinding, MyViewModel>() {

    /*****************
     * 上次选中的tab
     */
    private var lastSeleltTab: Int = 0

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyOrderActivityBinding = MyOrderActivityBinding.inflate(layoutInflater)

    override fun MyOrderActivityBinding.initView() {

        initTabFragment()

        mBinding.myAddressTitleBar.leftView.setOnSingleClickListener {
            finish()
        }
    }

    /*****************
     * init TabFragment
     */
    private fun initTabFragment() {
        // The flag defaults to true, so when the key is absent this block is skipped and the pager
        // gets no adapter or tabs.
        val isSign = SpUtils.getBoolean("LOGIN_STATUS", true)
        if (!isSign) {
            // Titles must stay in the same order as fragmentlist: TYPE null backs the 全部 page, and
            // "0" to "3" back the next four titles in order.
            val titlesList = arrayListOf<String>("全部", "待付款", "待发货", "待收货", "退款/售后")
            // The non-null cast throws if a navigation call returns null or something other than a
            // Fragment.
            val fragmentlist = arrayListOf<Fragment>(
                ARouter.getInstance().build("/module_my/MyOrderFragment")
                    .withString("TYPE", null).navigation() as Fragment,
                ARouter.getInstance().build("/module_my/MyOrderFragment")
                    .withString("TYPE", "0").navigation() as Fragment,
                ARouter.getInstance().build("/module_my/MyOrderFragment")
                    .withString("TYPE", "1").navigation() as Fragment,
                ARouter.getInstance().build("/module_my/MyOrderFragment")
                    .withString("TYPE", "2").navigation() as Fragment,
                ARouter.getInstance().build("/module_my/MyOrderFragment")
                    .withString("TYPE", "3").navigation() as Fragment,
            )
            mBinding?.myVp?.adapter = TabFragmentPagerAdapter(
                supportFragmentManager, fragmentlist, titlesList
            )
            // A limit of 5 keeps every page alive, so switching tabs never recreates a fragment.
            mBinding?.myVp?.offscreenPageLimit = titlesList.size
            // setupWithViewPager builds plain tabs from the adapter titles; they are removed next
            // and rebuilt with custom views.
            mBinding?.xTablayout?.setupWithViewPager(mBinding?.myVp)

            //先去掉所有tab
            mBinding?.xTablayout?.removeAllTabs()

            //根据tab数据的个数来加载tab
            for (i in titlesList.indices) {
                val tab = mBinding?.xTablayout?.newTab()
                // The tag holds the index as a string, for example "2" for 待发货.
                tab?.tag = i.toString()
                tab?.text = titlesList[i]
                tab?.customView = getTabView(titlesList[i], i)
                if (tab != null) {
                    mBinding?.xTablayout?.addTab(tab)
                }

            }
            //切换默认选中
            mBinding?.xTablayout?.getTabAt(lastSeleltTab)?.select()
            // The listener is attached only after this call, so the select above fires no callback
            // and the selected styling is applied here directly.
            val tabAt = mBinding?.xTablayout?.getTabAt(lastSeleltTab)
            updateTabTextView(tabAt, true)
            //加载点击事件
            mBinding?.xTablayout?.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // Applies the selected style, then reports the selection to the Sensors analytics
                // helper.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    //更改tab的字体
                    updateTabTextView(tab, true)
                    /**************************** 神策：点击事件 ****************************/
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabTextView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            // This sets the same value of 5 as the earlier assignment.
            mBinding?.myVp?.offscreenPageLimit = fragmentlist.size
            mBinding?.myVp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Position runs from 0 to 4; subscribers to TabSelectEvent learn which order page
                // is showing.
                override fun onPageSelected(position: Int) {
                    //监听viewpager的选中
                    lastSeleltTab = position
                    RxBus.post(TabSelectEvent(position))
                }
            })
        }
    }

    /**
     * Inflates custom_tab_item without a parent; position 0 gets the selected style and every
     * other position the unselected one, the same two states updateTabTextView sets.
     */
    private fun getTabView(title: String, pos: Int): View {
        val view =
            LayoutInflater.from(this)
                .inflate(R.layout.custom_tab_item, null)
        val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
        val ivLine = view.findViewById<View>(R.id.iv_line) as ImageView
        if (0 == pos) {
            ivLine.visible()
            tvTitle.setTextColor(color(R.color.color_37261B))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            ivLine.invisible()
            tvTitle.setTextColor(color(R.color.color_5437261B))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        tvTitle.text = title
        return view
    }

    /**
     * Does nothing when the tab or its custom view is null; otherwise it switches the title
     * colour, the weight and the line's visibility between the two states.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        tab?.customView?.let {
            val tvTitle = it.findViewById<View>(R.id.tv_title) as TextView
            val ivLine = it.findViewById<View>(R.id.iv_line) as ImageView
            // This logs the custom view's own tag, not the Tab tag set during setup.
            L.e("pos::::" + it.tag)
            if (isSelect) {
                tvTitle?.let {
                    it.setTextColor(color(R.color.color_37261B))
                    it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                ivLine.visible()
            } else {
                tvTitle.setTextColor(color(R.color.color_5437261B))
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                ivLine.invisible()
            }
        }
    }
}

/*
 * Hosts four list fragments in one ViewPager (followed users, followed merchants, fans, mutual)
 * under a three-tab top bar, plus a two-title secondary strip (magicLayout) that is shown only
 * while the follow top tab is active. Pages 0 and 1 both belong to top tab 0, so pager callbacks
 * are translated into top-tab positions, and top-tab clicks are translated back into pager pages.
 * isSyncingTopTabFromPager keeps these two directions from feeding each other, and
 * lastFollowPageIndex remembers which follow sub-page to return to. The search box posts a
 * MyFollowFanSearch over RxBus, tagged with a type derived from the current page.
 */
package com.aldafen.ssm.module.home.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.MyFollowFanSearch
import com.aldafen.ssm.common.databinding.HomeCustomTabItemNewBinding
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.databinding.ActivityFollowFanBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Layout and state are built in initView; every later change flows from pager, tab, or search-box
 * callbacks.
 */
@AndroidEntryPoint
class FollowFanActivity : Hilt_FollowFanActivity<ActivityFollowFanBinding, HomeViewModel>() {

    override val mViewModel: HomeViewModel by viewModels()

    /**
     * Order must match TOP_FOLLOW, TOP_FAN and TOP_MUTUAL, because click indices from tabLayout
     * are compared with and mapped by those constants.
     */
    private val topTabTitles = arrayListOf(
        "关注", "粉丝", "互关"
    )

    /**
     * Order must match PAGE_FOLLOW_USER and PAGE_FOLLOW_MERCHANT, because a secondary title click
     * passes its own index straight to the pager.
     */
    private val subTabTitles = arrayListOf(
        "关注的人", "关注的品牌"
    )

    /**
     * Intent value that picks the first page in selectInitialPage: "2", "3" and "4" select fans,
     * merchants and mutual, and anything else selects followed users.
     */
    private var pageType: String = "1"

    // Last selected page under the "follow" top tab (user or merchant)
    internal var lastFollowPageIndex = 0

    /**
     * True only while syncTopTabByPage calls tabLayout.onPageSelected, so a tab click callback
     * fired during that call updates visibility without moving the pager back.
     */
    private var isSyncingTopTabFromPager = false

    // Maps a top tab index to its ViewPager page
    private val topToPageIndex = intArrayOf(
        PAGE_FOLLOW_USER,
        PAGE_FAN,
        PAGE_MUTUAL
    )

    override fun createVB(): ActivityFollowFanBinding {
        return ActivityFollowFanBinding.inflate(layoutInflater)
    }

    override fun ActivityFollowFanBinding.initView() {
        // A missing extra falls back to "1", which opens the followed-users page.
        pageType = intent.getStringExtra("key_home_follow_fans_type") ?: "1"
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        initTabFragment()
    }

    /**
     * While the search box is focused, the confirm button is shown with a confirm label when there
     * is a keyword, or a cancel label when empty, and the clear icon follows the same condition;
     * without focus, both are hidden.
     */
    private fun updateEditUi(showSearchEdit: Boolean) {
        val keyword = mBinding.etSearch.text.toString()
        if (showSearchEdit) {
            mBinding.tvCustomConfirm.visible()
            if (keyword.isNotEmpty()) {
                mBinding.tvCustomConfirm.text = getString(com.aldafen.ssm.module.home.R.string.txt_home_message_sure)
                if (mBinding.ivClean.visibility != View.VISIBLE) {
                    mBinding.ivClean.visible()
                }
            } else {
                mBinding.tvCustomConfirm.text = getString(com.aldafen.ssm.module.home.R.string.common_text_cancel)
                if (mBinding.ivClean.visibility == View.VISIBLE) {
                    mBinding.ivClean.gone()
                }
            }
        } else {
            mBinding.tvCustomConfirm.gone()
            mBinding.ivClean.gone()
        }
    }

    private fun initTabFragment() {
        mBinding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            updateEditUi(hasFocus)
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Passes true whether or not the box has focus, so a programmatic setText also reveals
            // the confirm button until focus is lost.
            override fun afterTextChanged(s: Editable?) {
                updateEditUi(true)
            }
        })
        // Trace: setText("") triggers afterTextChanged, which shows the cancel label; clearFocus
        // then fires the focus listener with false, hiding both views; an empty search is then
        // posted to reset the current list.
        mBinding.ivClean.setOnSingleClickListener {
            mBinding.etSearch.setText("")
            mBinding.etSearch.clearFocus()
            closeInputMethod(mBinding.etSearch)
            postSearchEvent("")
        }
        // With an empty box this acts as cancel by dropping focus and posting an empty search;
        // with a keyword, focus is kept so the button and clear icon stay visible.
        mBinding.tvCustomConfirm.setOnClickListener {
            val keyword = mBinding.etSearch.text.toString()
            if (keyword.isEmpty()) {
                mBinding.etSearch.clearFocus()
                closeInputMethod(mBinding.etSearch)
                postSearchEvent("")
            } else {
                closeInputMethod(mBinding.etSearch)
                postSearchEvent(keyword)
            }
        }
        // Insertion order defines pager indices 0 to 3 and must match the PAGE_* constants and
        // fragmentTitles below.
        val fragmentList = arrayListOf<Fragment>()
        val followUserFragment = ARouter.getInstance().build("/module_my/FollowFragment")
            .withString("view_type", "1").navigation() as Fragment
        val followBrandFragment = ARouter.getInstance().build("/module_my/FollowedMerchantsFragment")
            .navigation() as Fragment
        val fanFragment = ARouter.getInstance().build("/module_my/FollowFansFragment")
            .withString("view_type", "2").navigation() as Fragment
        val mutualFragment = ARouter.getInstance().build("/module_my/FollowFragment")
            .withString("view_type", "4").navigation() as Fragment
        fragmentList.add(followUserFragment)
        fragmentList.add(followBrandFragment)
        fragmentList.add(fanFragment)
        fragmentList.add(mutualFragment)
        val fragmentTitles = arrayListOf("关注的人", "关注的品牌", "粉丝", "互关")
        mBinding.viewPager.adapter = TabFragmentPagerAdapter(supportFragmentManager, fragmentList, fragmentTitles)
        mBinding.viewPager.setEnableScroll(true)
        mBinding.tabLayout.setTabs(topTabTitles)
        // For the follow tab, the pager returns to the last follow sub-page instead of a fixed
        // page. Example: on merchants (1), switch to fans (2), then click follow, and the pager
        // goes back to 1, since lastFollowPageIndex only records pages 0 and 1.
        mBinding.tabLayout.setOnTabClickListener { topIndex ->
            if (!isSyncingTopTabFromPager) {
                val targetIndex = if (topIndex == TOP_FOLLOW) {
                    lastFollowPageIndex
                } else {
                    topToPageIndex[topIndex]
                }
                if (mBinding.viewPager.currentItem != targetIndex) {
                    mBinding.viewPager.setCurrentItem(targetIndex, true)
                }
            }
            updateSecondTabVisibility(topIndex, !isSyncingTopTabFromPager)
        }
        // With a limit of four, all four fragments stay retained, so switching tabs does not
        // recreate them.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        // The navigator must be attached before selectInitialPage, because that call drives
        // magicLayout.
        initSecondTab()
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                syncTopTabScroll(position, positionOffset, positionOffsetPixels)
                // Only scrolling between pages 0 and 1 reports position 0, so the secondary
                // indicator tracks that swipe and ignores swipes among the other pages.
                if (position == PAGE_FOLLOW_USER && mBinding.magicLayout.visibility == View.VISIBLE) {
                    mBinding.magicLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }

            override fun onPageSelected(position: Int) {
                syncTopTabByPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.tabLayout.onPageScrollStateChanged(state)
                if (mBinding.magicLayout.visibility == View.VISIBLE) {
                    mBinding.magicLayout.onPageScrollStateChanged(state)
                }
            }
        })
        selectInitialPage()
    }

    private fun initSecondTab() {
        val commonNavigator = CommonNavigator(this)
        // Titles keep their wrapped width instead of sharing the strip's width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return subTabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(this@FollowFanActivity)
                val itemBinding = HomeCustomTabItemNewBinding.inflate(layoutInflater)
                commonPagerTitleView.setContentView(
                    itemBinding.root,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                itemBinding.tvTitle.text = subTabTitles[index]
                itemBinding.tvTitle.textSize = 14f
                itemBinding.tvTitle.gravity = Gravity.CENTER
                itemBinding.tvTitle.setOnSingleClickListener {
                    mBinding.viewPager.setCurrentItem(index, true)
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        itemBinding.tvTitle.setTextColor(ThemeKtx.getThemeColor(this@FollowFanActivity, com.aldafen.ssm.module.home.R.attr.skin_text_shape_tab_selected))
                        itemBinding.tvTitle.paint.isFakeBoldText = true
                        itemBinding.tvTitle.invalidate()
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        itemBinding.tvTitle.setTextColor(ThemeKtx.getThemeColor(this@FollowFanActivity, com.aldafen.ssm.module.home.R.attr.skin_text_shape_tab_unselected))
                        itemBinding.tvTitle.paint.isFakeBoldText = false
                        itemBinding.tvTitle.invalidate()
                    }

                    // The title scale falls from 1.3 at leavePercent 0 to 1.0 at leavePercent 1.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        itemBinding.tvTitle.scaleX = 1.0f + 0.3f * (1 - leavePercent)
                        itemBinding.tvTitle.scaleY = 1.0f + 0.3f * (1 - leavePercent)
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        itemBinding.tvTitle.scaleX = 1.3f - 0.3f * enterPercent
                        itemBinding.tvTitle.scaleY = 1.3f - 0.3f * enterPercent
                    }
                })
                return commonPagerTitleView
            }

            // The rounded fill sits behind the selected title with zero padding, so its size
            // follows the title view.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = ThemeKtx.getThemeColor(this@FollowFanActivity, com.aldafen.ssm.module.home.R.attr.skin_bg_shape_tab_selected)
                indicator.roundRadius = indicator.resources.getDimension(com.aldafen.ssm.module.home.R.dimen.dp_16)
                indicator.horizontalPadding = 0
                indicator.verticalPadding = 0
                return indicator
            }
        }
        mBinding.magicLayout.navigator = commonNavigator
    }

    private fun selectInitialPage() {
        // Maps the intent value onto a pager page; the values line up with getCurrentSearchType.
        val targetIndex = when (pageType) {
            "2" -> PAGE_FAN
            "4" -> PAGE_MUTUAL
            "3" -> PAGE_FOLLOW_MERCHANT
            else -> PAGE_FOLLOW_USER
        }
        // Recording a follow sub-page here lets a later follow-tab click return to it.
        if (targetIndex in PAGE_FOLLOW_USER..PAGE_FOLLOW_MERCHANT) {
            lastFollowPageIndex = targetIndex
        }
        // Jumping without animation produces no scroll callbacks to place the top indicator, so
        // the sync below forces the indicator to offset 0 on the chosen tab.
        mBinding.viewPager.setCurrentItem(targetIndex, false)
        syncTopTabByPage(targetIndex, forceIndicatorPosition = true)
    }

    /**
     * Pages 0 and 1 map to TOP_FOLLOW, page 2 to TOP_FAN, and page 3 to TOP_MUTUAL; for example,
     * page 1 yields top tab 0 and sets lastFollowPageIndex to 1. The flag is raised only around
     * the tabLayout call, and the secondary strip is told the page only while it is visible.
     */
    private fun syncTopTabByPage(position: Int, forceIndicatorPosition: Boolean = false) {
        if (position in PAGE_FOLLOW_USER..PAGE_FOLLOW_MERCHANT) {
            lastFollowPageIndex = position
        }
        val topIndex = when (position) {
            PAGE_FAN -> TOP_FAN
            PAGE_MUTUAL -> TOP_MUTUAL
            else -> TOP_FOLLOW
        }
        isSyncingTopTabFromPager = true
        mBinding.tabLayout.onPageSelected(topIndex)
        if (forceIndicatorPosition) {
            mBinding.tabLayout.onPageScrolled(topIndex, 0f, 0)
        }
        isSyncingTopTabFromPager = false
        updateSecondTabVisibility(topIndex)
        if (position in PAGE_FOLLOW_USER..PAGE_FOLLOW_MERCHANT && mBinding.magicLayout.visibility == View.VISIBLE) {
            mBinding.magicLayout.onPageSelected(position)
        }
    }

    /**
     * Because pages 0 and 1 share a top tab, the top indicator stays still while swiping between
     * them. Example: position 1 with offset 0.4 becomes top index 0 with offset 0.4, moving toward
     * fans; position 2 passes its offset through toward mutual; position 3 has no tab to its
     * right.
     */
    private fun syncTopTabScroll(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val topIndex = when (position) {
            PAGE_FAN -> TOP_FAN
            PAGE_MUTUAL -> TOP_MUTUAL
            else -> TOP_FOLLOW
        }
        val topOffset = when (position) {
            PAGE_FOLLOW_MERCHANT, PAGE_FAN -> positionOffset
            else -> 0f
        }
        mBinding.tabLayout.onPageScrolled(topIndex, topOffset, positionOffsetPixels)
    }

    /**
     * A pending layout counts as hidden, so the indicator sync waits until the strip has been
     * measured. Leaving the follow tab resets the strip to idle before hiding it, so a drag state
     * is not kept while it is gone.
     */
    private fun updateSecondTabVisibility(topIndex: Int, syncIndicator: Boolean = false) {
        if (topIndex == TOP_FOLLOW) {
            val wasHidden = mBinding.magicLayout.visibility != View.VISIBLE ||
                mBinding.magicLayout.isLayoutRequested
            mBinding.magicLayout.visible()
            if (wasHidden || syncIndicator) {
                syncSecondTabIndicatorIfNeeded(lastFollowPageIndex, waitForLayout = wasHidden)
            }
        } else {
            mBinding.magicLayout.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
            mBinding.magicLayout.gone()
        }
    }

    /**
     * Syncs immediately when no wait is requested and no layout is pending, or when the strip is
     * already laid out with nothing pending; otherwise it defers to a one-shot layout listener.
     * Positions outside the follow sub-pages, or a hidden strip, do nothing.
     */
    private fun syncSecondTabIndicatorIfNeeded(position: Int, waitForLayout: Boolean = false) {
        if (position !in PAGE_FOLLOW_USER..PAGE_FOLLOW_MERCHANT || mBinding.magicLayout.visibility != View.VISIBLE) {
            return
        }

        // Visibility is checked again because the deferred call may run after the user has left
        // the follow tab. Idle, then selected, then scrolled at offset 0 snaps the indicator onto
        // the position, and invalidate redraws it.
        fun syncIndicator() {
            if (mBinding.magicLayout.visibility != View.VISIBLE) {
                return
            }
            mBinding.magicLayout.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
            mBinding.magicLayout.onPageSelected(position)
            mBinding.magicLayout.onPageScrolled(position, 0f, 0)
            mBinding.magicLayout.invalidate()
        }

        if (!waitForLayout && !mBinding.magicLayout.isLayoutRequested) {
            syncIndicator()
            return
        }

        if (ViewCompat.isLaidOut(mBinding.magicLayout) && !mBinding.magicLayout.isLayoutRequested) {
            syncIndicator()
            return
        }

        // Wait for the next layout pass before syncing the indicator
        mBinding.magicLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removing the listener first makes it run once, for the first layout after
                // registration.
                v.removeOnLayoutChangeListener(this)
                syncIndicator()
            }
        })
    }

    /**
     * Subscribers receive the keyword together with the type of the page on screen when the event
     * is posted.
     */
    private fun postSearchEvent(keyword: String) {
        RxBus.post(MyFollowFanSearch(getCurrentSearchType(), keyword))
    }

    /**
     * Maps the current page to a search type, for example current item 1 gives 3; the values match
     * the pageType intent values.
     */
    private fun getCurrentSearchType(): Int {
        return when (mBinding.viewPager.currentItem) {
            PAGE_FOLLOW_MERCHANT -> 3
            PAGE_FAN -> 2
            PAGE_MUTUAL -> 4
            else -> 1
        }
    }

    /**
     * PAGE_* are pager indices in fragment order, and TOP_* are top-tab indices. The range checks
     * PAGE_FOLLOW_USER..PAGE_FOLLOW_MERCHANT depend on the two follow pages being the adjacent
     * indices 0 and 1.
     */
    companion object {
        private const val PAGE_FOLLOW_USER = 0
        private const val PAGE_FOLLOW_MERCHANT = 1
        private const val PAGE_FAN = 2
        private const val PAGE_MUTUAL = 3

        private const val TOP_FOLLOW = 0
        private const val TOP_FAN = 1
        private const val TOP_MUTUAL = 2
    }
}

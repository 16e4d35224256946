/*
 * Hosts the share area as a two-page ViewPager2: page 0 is a ZBJFeedFragment and page 1 a
 * ShareBListFragment. The pages are built lazily, on the first onCurrent call. Tapping either
 * header label selects a page. Each page change runs initType, which restyles both labels and
 * shows the matching header layout, then stores the index in the activity-scoped
 * HomeShareViewModel. initObserve takes the label texts from a JSON menu argument and jumps to a
 * sub-tab when a share routing event arrives on the bus.
 */
package com.aldafen.ssm.module.share.main

import android.content.res.ColorStateList
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.constant.EventHomeRouter
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.SharePublishFragmentAdapter
import com.aldafen.ssm.module.share.databinding.ShareFeedFragmentBinding
import com.aldafen.ssm.module.share.main.crowdfunding.ShareBListFragment
import com.aldafen.ssm.module.share.main.zbj.ZBJFeedFragment
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint

/**
 * 创意区
 * 所有分享相关内容在此显示
 */
@SensorsDataIgnoreTrackAppViewScreen
@AndroidEntryPoint
class ShareFeedFragment : Hilt_ShareFeedFragment<ShareFeedFragmentBinding, ZBJViewModel>() {

    companion object {
        const val KEY_TAB_NAME_SHARE_A = "key_tab_name_share_a"
        const val KEY_TAB_NAME_SHARE_B = "key_tab_name_share_b"
    }

    /**
     * Alias of the base binding, assigned in the binding initView. initObserve, initType and the
     * private initView all read it, so it must be set before any of them run.
     */
    private lateinit var zbjBinding: ShareFeedFragmentBinding

    override val mViewModel: ZBJViewModel by viewModels()

    // ✅ 注入 HomeShareViewModel
    val homeShareViewModel: HomeShareViewModel by activityViewModels()

    /**
     * true 公益区 false 付费区
     */
    private var isPublicBenefit = false

    /**
     * Assigned only by the private initView, so the public-benefit toggle needs onCurrent to have
     * run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var zBJFeedFragment: ZBJFeedFragment

    override fun createVB(): ShareFeedFragmentBinding =
        ShareFeedFragmentBinding.inflate(layoutInflater)

    override fun ShareFeedFragmentBinding.initView() {
        zbjBinding = mBinding!!

        zbjBinding.tvRanks.singleClickListener {
            ARouter.getInstance().build("/module_share/ZBJWorkRanksActivity").navigation()
        }

        // Only the page is switched here; label styling follows from the pager callback registered
        // below.
        zbjBinding.tvZBJ.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("SHARE_WHO_TRY")
            zbjBinding.viewPager.setCurrentItem(0, false)
        }
        zbjBinding.tvCrowdfunding.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("SHARE_WHO_JOIN")
            zbjBinding.viewPager.setCurrentItem(1, false)
        }
        zbjBinding.crowdfundingLayout.singleClickListener {
            ARouter.getInstance().build("/module_share/CrowdfundingTypeListActivity").navigation()
        }

        // Flips the mode, then shows the other mode's name as the label text. For example, the
        // first tap sets true and the label reads 付费区. The new mode is then passed to page 0.
        zbjBinding.tvPublicBenefit.singleClickListener {
            isPublicBenefit = !isPublicBenefit
            if (isPublicBenefit) {
                zbjBinding.tvPublicBenefit.text = "付费区"
            } else {
                zbjBinding.tvPublicBenefit.text = "公益区"
            }
            zBJFeedFragment.isPublicBenefit(isPublicBenefit)
        }

        // With only two pages, a limit of one keeps both pages alive whichever page is current.
        zbjBinding.viewPager.setOffscreenPageLimit(1)

        // ✅ 监听 ViewPager2 切页
        zbjBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pager positions are 0-based but initType expects 1 or 2, so position 1 becomes
                // type 2.
                initType(position+1)
                
                // ✅ 保存当前二级TAB索引到HomeShareViewModel
                homeShareViewModel.updateShareSubTabIndex(position)
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        // Each label falls back to its default when the menu, its children or the entry's value is
        // null. A non-null children list needs at least two entries, because the get(0) and get(1)
        // indexes are not guarded.
        val menu = GsonUtils.get()
            .fromJson(arguments?.getString("share_menu_content"), QueryAppMenuResponse::class.java)
        zbjBinding.tvZBJ.text = menu?.children?.get(0)?.value ?: "创意联盟"
        zbjBinding.tvCrowdfunding.text = menu?.children?.get(1)?.value ?: "创意集市"

        // Observed with this fragment as lifecycle owner. Events for any tabKey other than share
        // are ignored.
        LiveEventBus.get<EventHomeRouter>("event_home_router").observe(this) { e ->
            if (e.tabKey != "share") return@observe
            
            // 延迟 200ms 后切换到目标子标签
            zbjBinding.viewPager.postDelayed({
                // A missing subIndex selects page 0. The jump goes through setCurrentItem, so the
                // page callback restyles the labels and updates the view model, as for a tap.
                val target = e.subIndex ?: 0
                zbjBinding.viewPager.setCurrentItem(target, false) // ✅ 不带动画
            }, 200)
        }

    }

    /**
     * Type 1 highlights the first label, dims the second and shows zbjLayout. Type 2 is the mirror
     * case and shows crowdfundingLayout. Any other value changes nothing. requireContext means
     * this must run while the fragment is attached.
     */
    private fun initType(type: Int) {
        when (type) {
            1 -> {
                zbjBinding.tvZBJ.setTextColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_home_shape_tab_selected
                    )
                )
                zbjBinding.tvZBJ.backgroundTintList = ColorStateList.valueOf(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_home_shape_tab_selected
                    )
                )
                zbjBinding.tvCrowdfunding.setTextColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_home_shape_tab_unselect
                    )
                )
                zbjBinding.tvCrowdfunding.backgroundTintList = ColorStateList.valueOf(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_home_shape_tab_unselect
                    )
                )

                zbjBinding.zbjLayout.visible()
                zbjBinding.crowdfundingLayout.gone()
            }

            2 -> {
                zbjBinding.tvCrowdfunding.setTextColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_home_shape_tab_selected
                    )
                )
                zbjBinding.tvCrowdfunding.backgroundTintList = ColorStateList.valueOf(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_home_shape_tab_selected
                    )
                )
                zbjBinding.tvZBJ.setTextColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_home_shape_tab_unselect
                    )
                )
                zbjBinding.tvZBJ.backgroundTintList = ColorStateList.valueOf(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_home_shape_tab_unselect
                    )
                )

                zbjBinding.zbjLayout.gone()
                zbjBinding.crowdfundingLayout.visible()
            }
        }
    }

    private fun initView() {
        // The null-adapter check means pages are created only once, even though onCurrent can fire
        // repeatedly. If activity is null, no adapter is set, so a later call rebuilds the pages.
        if (zbjBinding.viewPager.adapter == null) {
            zBJFeedFragment = ZBJFeedFragment()
            val fragments = arrayListOf<BaseFragment<*, *>>(
                zBJFeedFragment,
                ShareBListFragment()
            )
            activity?.let { context ->
                zbjBinding.viewPager.adapter = SharePublishFragmentAdapter(fragments, context)
            }
            zbjBinding.viewPager.setUserInputEnabled(true)
        }
    }

    /**
     * The pages are created here, when the fragment becomes current, rather than during view
     * setup.
     */
    override fun onCurrent() {
        super.onCurrent()
        initView()
    }

}

/*
 * A bottom-sheet dialog that loads live categories, shows one tab and one pager page per category,
 * and closes itself after the activity-scoped config view model emits. initView sets up the pager
 * first. It then collects the config flow, observes the category list and requests it. Results
 * reach updatePageData, which fills the two lists the adapter and tab mediator read by position.
 * The current selection comes from the constructor or the saved state and is handed to every page
 * fragment.
 */
package com.aldafen.ssm.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.base.rv.VP2FragmentAdapter
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryBean
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryItem
import com.aldafen.ssm.module.live.databinding.DialogLiveCategorySelectBinding
import com.aldafen.ssm.module.live.fragment.CategoryListSelectFragment
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * @describe: 直播底部弹窗分类选择
 *
 */
@SensorsDataFragmentTitle(title = "直播分类选择弹窗")
@AndroidEntryPoint
class BottomDialogLiveCategorySelect(private var selectCategory: LiveCategoryItem? = null) :
    Hilt_BottomDialogLiveCategorySelect<DialogLiveCategorySelectBinding>() {

    companion object {
        private const val KEY_SELECT_CATEGORY = "live_category_select_category"

        fun show(fragmentManager: FragmentManager, selectCategory: LiveCategoryItem?) {
            // The selection travels only through the constructor, so a system-recreated instance
            // relies on onCreate to get it back.
            BottomDialogLiveCategorySelect(selectCategory).show(fragmentManager)
        }
    }

    /**
     * The chosen category is kept in the saved state, so a dialog the system re-creates
     * (rotation, process restore) highlights it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is non-null only on re-creation, so a first show keeps the constructor value.
        savedInstanceState?.run { selectCategory = getParcelable(KEY_SELECT_CATEGORY) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SELECT_CATEGORY, selectCategory)
    }

    /**
     * The adapter holds mFragmentList itself, so later changes to that list are what the pager
     * displays.
     */
    private var mVpAdapter: VP2FragmentAdapter? = null

    private val mViewModel by viewModels<LiveViewModel>()

    internal val mConfigVm by activityViewModels<LiveConfigViewModel>()
    /**
     * Indexed by the tab mediator's text callback, so it must stay the same length and order as
     * mFragmentList.
     */
    private val mCategoryList by lazy {
        ArrayList<LiveCategoryBean>()
    }
    private val mFragmentList by lazy {
        ArrayList<Fragment>()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLiveCategorySelectBinding {
        // The container is not used and the fragment's own layoutInflater is used instead of the
        // parameter.
        return DialogLiveCategorySelectBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initTabAndVp2(mViewBinding)
        //监听点击完分类
        lifecycleScope.launch {
            // Collection runs only while the dialog is at least STARTED and restarts each time it
            // returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 收集数据
                mConfigVm.liveCategoryConfig.collect {
                    //延迟关闭弹窗
                    view.postDelayed({
                        dismiss()
                    }, 50L)
                }

            }
        }
        //观察获取数据
        mViewModel.categoryList.observe(this) {
            // A null result is skipped, leaving any pages already shown in place.
            if (it != null) {
                updatePageData(it)
            }
        }
        //获取直播分类
        mViewModel.getLiveCategory()
    }

    /**
     *  初始化Tab和VP2
     */
    private fun initTabAndVp2(binding: DialogLiveCategorySelectBinding) {
        binding.apply {
            val viewPager2 = vp2
            mVpAdapter = VP2FragmentAdapter(
                mFragmentList, childFragmentManager, lifecycle
            )
            viewPager2.adapter = mVpAdapter
            // 联动 tab 和 vp
            TabLayoutMediator(tabLayout, vp2) { tab, position ->
                tab.text = mCategoryList[position].categoryName
            }.attach()
        }
    }

    /**
     * 更新数据
     */
    private fun updatePageData(list: List<LiveCategoryBean>) {
        // Both lists are cleared before refilling, so a second emission replaces the pages rather
        // than appending, e.g. 3 categories followed by 2 leaves 2.
        mCategoryList.clear()
        mFragmentList.clear()
        mCategoryList.addAll(list)
        for (item in mCategoryList) {
            mViewBinding.tabLayout.addTab(
                mViewBinding.tabLayout.newTab().setText(item.categoryName)
            )
            mFragmentList.add(CategoryListSelectFragment.newInstance(item, selectCategory))
        }
        // The whole list is reported as inserted from index 0, e.g. 4 categories give the range 0
        // to 4.
        mViewBinding.vp2.adapter?.notifyItemRangeInserted(0, mFragmentList.size)
    }

}

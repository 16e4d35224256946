/*
 * A bottom dialog that fetches one live record's promotion lists through LiveViewModel and shows
 * each non-empty category as a tab with its own list page. initView attaches a ViewPager2 adapter
 * and tab mediator first, then observes the view model's data and requests it for
 * liveRecordDetailId. Each response rebuilds mCategoryList and mFragmentList, which the mediator
 * and adapter read by position, so both lists must stay index-aligned. The id comes from the
 * constructor or, after re-creation, from the saved state.
 */
package com.aldafen.ssm.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.rv.VP2FragmentAdapter
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import com.aldafen.ssm.module.live.databinding.DialogLivePromotionExplainBinding
import com.aldafen.ssm.module.live.fragment.PromotionListExplainFragment
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

/*
  推广内容讲解弹窗：按文化集市、分享、团队拉新分页展示
 */
@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "直播间推广内容讲解弹窗")
class BottomDialogLivePromotionExplain(private var liveRecordDetailId: Int = 0) :
    Hilt_BottomDialogLivePromotionExplain<DialogLivePromotionExplainBinding>() {
    companion object {
        private const val KEY_LIVE_RECORD_DETAIL_ID = "promotion_explain_live_record_detail_id"
    }

    /**
     * The live id is kept in the saved state, so a dialog the system re-creates (rotation,
     * process restore) loads the same live's promotions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current id is the fallback, so a bundle without the key keeps the constructor value.
        savedInstanceState?.run { liveRecordDetailId = getInt(KEY_LIVE_RECORD_DETAIL_ID, liveRecordDetailId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written here so onCreate can read the same key back after re-creation.
        outState.putInt(KEY_LIVE_RECORD_DETAIL_ID, liveRecordDetailId)
    }

    private var mVpAdapter: VP2FragmentAdapter? = null
    private val mViewModel: LiveViewModel by viewModels()
    /**
     * The mediator reads this list by page position, so entry i must describe the page at
     * mFragmentList index i.
     */
    private val mCategoryList by lazy { ArrayList<String>() }
    /**
     * This list instance is passed to the adapter, so later changes to its contents are what the
     * pager shows.
     */
    private val mFragmentList by lazy { ArrayList<Fragment>() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLivePromotionExplainBinding {

        return DialogLivePromotionExplainBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {

        // Runs before the data request so vp2 already has an adapter when updatePageData calls
        // notifyItemRangeInserted.
        initTabAndVp2(mViewBinding)

        // Null responses are skipped, leaving any pages already shown in place.
        mViewModel.livePromotionExplainData.observe(this) { resp ->
            if (resp != null) updatePageData(resp)
        }


        mViewModel.getLivePromotionExplainList(liveRecordDetailId)

    }


    private fun initTabAndVp2(bind: DialogLivePromotionExplainBinding) {
        bind.vp2.adapter =
            VP2FragmentAdapter(mFragmentList, childFragmentManager, lifecycle).also {
                mVpAdapter = it
            }

        TabLayoutMediator(bind.tabLayout, bind.vp2) { tab, position ->
            tab.text = mCategoryList[position]
        }.attach()
    }

    /**
     * 根据各类推广数据是否为空，生成对应的tab和列表页
     */
    private fun updatePageData(list: LivePromotionResp) {
        mCategoryList.clear()
        mFragmentList.clear()

        // Insertion order fixes tab order: cultural, then share, then invite; with an empty share
        // list, cultural is tab 0 and invite is tab 1.
        if (!list.culturalBazaarList.isNullOrEmpty()) mCategoryList.add(
            StringUtils.getString(R.string.live_dialog_promotion_select_title_cultural)
        )
        if (!list.shareList.isNullOrEmpty()) mCategoryList.add(StringUtils.getString(R.string.live_dialog_promotion_select_title_share))

        if (!list.inviteList.isNullOrEmpty()) mCategoryList.add(StringUtils.getString(R.string.live_dialog_promotion_select_title_together))

        for (category in mCategoryList) {
            mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab().apply {
                text = category
            })

            // Pages are matched by title text, so each page lands at the same index as its
            // category; the non-null assertions hold because a title is added only when its list
            // is non-empty.
            when (category) {
                StringUtils.getString(R.string.live_dialog_promotion_select_title_share) -> {
                    mFragmentList.add(PromotionListExplainFragment.newInstance(this, list.shareList!!))
                }
                StringUtils.getString(R.string.live_dialog_promotion_select_title_together) -> {
                    mFragmentList.add(PromotionListExplainFragment.newInstance(this, list.inviteList!!))
                }
                StringUtils.getString(R.string.live_dialog_promotion_select_title_cultural) -> {
                    mFragmentList.add(PromotionListExplainFragment.newInstance(this, list.culturalBazaarList!!))
                }
            }
        }
        // Reports every page just built, starting at index 0.
        mViewBinding.vp2.adapter?.notifyItemRangeInserted(0, mFragmentList.size)
    }
}

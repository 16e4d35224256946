/*
 * Shows a list of employees under a header holding a reward list and a scrolling text banner, all
 * filled from one shared view model. createVB reads this fragment's key from its arguments,
 * initView wires the adapters, header, click routes, refresh listeners and an RxBus refresh
 * subscription, and initRequestData starts the first load. Each later load, whether from
 * pull-to-refresh or a matching tab event, runs loadData again, which asks the view model for
 * three data sets and replaces each list with what comes back.
 */
package com.aldafen.ssm.module.ugsc.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.TabClickVideoRefreshEvent
import com.aldafen.ssm.base.ktx.getViewId
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.widget.TextBannerView
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.adapter.InteractUserAdapter
import com.aldafen.ssm.module.ugsc.adapter.RewardAdapter
import com.aldafen.ssm.module.ugsc.databinding.FragmentEnterpriseBinding
import com.aldafen.ssm.module.ugsc.dialog.DialogGetRewardRule
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import android.view.View

@AndroidEntryPoint
class EnterpriseFragment : Hilt_EnterpriseFragment<FragmentEnterpriseBinding, UGSCViewModel>() {

    private lateinit var adapter: InteractUserAdapter
    private lateinit var rwAdapter: RewardAdapter
    override val mViewModel by viewModels<UGSCViewModel>()
    private var pageNum = 1
    private var key = "enterprise"
    override fun createVB(): FragmentEnterpriseBinding {
        // Read here rather than in initView so the key is set before the RxBus filter below
        // compares against it; "enterprise" is used when no argument was given.
        key = arguments?.getString(PARAMS_KEY) ?: "enterprise"
        return FragmentEnterpriseBinding.inflate(layoutInflater)
    }

    override fun initRequestData() {
        loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the tab is hidden, any running refresh or load-more indicator is closed so it does
        // not stay spinning while off screen.
        if (!isVisibleToUser) {
            mBinding?.hotRefreshLayout?.finishRefresh()
            mBinding?.hotRefreshLayout?.finishLoadMore()
        }
    }

    override fun FragmentEnterpriseBinding.initView() {

        // Tab-click events reach every subscribed fragment; only those whose key equals this
        // fragment's key trigger a refresh, so several instances created with different keys react
        // independently.
        compositeDisposable.add(
            RxBus.toFlowableUI(
                TabClickVideoRefreshEvent::class.java
            ).subscribe {
                if (key == it.key) {
                    pullRefresh()
                }
            })

        adapter = InteractUserAdapter()
        mBinding?.rvHot?.adapter = adapter
        adapter.addChildClickViewIds(
            R.id.tv_call,
            R.id.tv_report,
            R.id.tv_ask,
            R.id.iv_head,
            R.id.tv_user_name
        )
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bane = adapter.data[position] as EmployeesBane
            when (view.getViewId()) {
                R.id.iv_head, R.id.tv_user_name -> {
                    aRouterJump(
                        "/module_my/MyOtherUserDetailsActivity",
                        "JUMP_TO_OTHERUSER",
                        bane.userId.toString()
                    )
                }
                R.id.tv_report -> {
                    aRouterJump(
                        "/module_my/SuggestionActivity",
                        "feedback_type", "2"
                    )
                }
                R.id.tv_call -> {
                    ARouter.getInstance().build("/module_ugsc/DialogCallActivity")
                        .withInt("type", 0)
                        .withString("name", bane.nickname)
                        .withString("url", bane.avatar)
                        .withInt("userId", bane.userId)
                        .withInt("type", -2)
                        .withInt("callId", 0)
                        .navigation()
                }
                R.id.tv_ask -> {
                    toGrupIm(bane.userId.toString())
                }
            }
        }
        mBinding?.hotRefreshLayout?.setOnRefreshListener {
            pullRefresh()
        }

        // Increments pageNum before reloading; the indicator is closed after two seconds whatever
        // the response. Load more is disabled at the end of initView, so this listener fires only
        // if it is enabled again.
        mBinding?.hotRefreshLayout?.setOnLoadMoreListener {
            pageNum += 1
            loadData()
            mBinding?.hotRefreshLayout?.finishLoadMore(2000)
        }

        // The header is inflated without a parent and handed to the employee adapter at the end of
        // initView, so it scrolls as the first item of rvHot.
        val head =
            LayoutInflater.from(requireActivity()).inflate(
                R.layout.layout_head_enterprise,
                null,
                false
            )
        val rvHot = head.findViewById<RecyclerView>(R.id.rv_hot)
        val tvGetReward = head.findViewById<View>(R.id.tv_get_reward)
        tvGetReward.setOnSingleClickListener {
            DialogGetRewardRule(this@EnterpriseFragment.requireActivity()).show()
        }
        // rwAdapter and adapter are lateinit, so loadData's callbacks rely on initView having run
        // before them.
        rwAdapter = RewardAdapter()
        rvHot.adapter = rwAdapter

        tvBanner = head.findViewById(R.id.tv_banner)
        tvBanner?.startViewAnimator()

        adapter.setHeaderView(head)
        mBinding?.hotRefreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Nullable because it is found in the header only during initView; loadData writes to it
     * through a safe call.
     */
    private var tvBanner: TextBannerView? = null

    private fun pullRefresh() {
        // Resets pageNum to 1 and reloads; finishRefresh(2000) is a fallback, as the employee
        // callback in loadData closes the indicator as soon as its data arrives.
        pageNum = 1
        loadData()
        mBinding?.hotRefreshLayout?.finishRefresh(2000)
    }

    private fun loadData() {
        mViewModel.interactAwards {
            rwAdapter.setNewInstance(it)
        }
        mViewModel.rewards {
            val textList = mutableListOf<CharSequence>()
            it.forEach {
                val nickname = it.nickname
                val feedbackContent = it.feedbackContent
                // The date gets a fixed suffix, so span offsets below must use
                // feedbackDate.length, not the raw date length.
                val feedbackDate = it.feedbackDate + "提出"
                val rewardNum = it.awardName + "x" + it.awardNumber
                val replyUserName = nickname
                val replyContent = feedbackContent
                val replyTime = "得到官方认可，获得"
                val getAward = rewardNum
                // Five parts are joined and coloured by cumulative offsets. Example: name "Ann"
                // (3), date "0101"+suffix (6), content "Hi" (2), the fixed reply text (9) and
                // award "Goldx3" (6) give spans [0,9), [9,11), [11,20), [20,26).
                val spannableString =
                    SpannableString(replyUserName + feedbackDate + replyContent + replyTime + getAward)
                // The first span covers the name and the date together, and colours alternate
                // between the two values on each following span.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#7083FA")),
                    0,
                    replyUserName.length + feedbackDate.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#1C32BA")),
                    replyUserName.length + feedbackDate.length,
                    replyUserName.length + feedbackDate.length + replyContent.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#7083FA")),
                    replyUserName.length + feedbackDate.length + replyContent.length,
                    replyUserName.length + feedbackDate.length + replyContent.length + replyTime.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#1C32BA")),
                    replyUserName.length + feedbackDate.length + replyContent.length + replyTime.length,
                    replyUserName.length + feedbackDate.length + replyContent.length + replyTime.length + getAward.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textList.add(spannableString)
            }
            // The banner list is replaced as a whole on each load, not appended.
            tvBanner?.datas = textList
        }
        mViewModel.enterpriseEmployee {
            // Replaces the employee rows and ends the pull-to-refresh indicator early.
            adapter.setNewInstance(it)
            mBinding?.hotRefreshLayout?.finishRefresh()
        }
    }

    private fun toGrupIm(userId: String) {
        // Opens a private chat with the tapped user via RouterHelper.
        RouterHelper.toPrivateChat(requireActivity(), userId)
    }

    companion object {

        private const val PARAMS_KEY = "key"

        /**
         * The key is stored in arguments so that it survives fragment recreation and is read back
         * in createVB.
         */
        fun newInstance(key: String): Fragment {
            return EnterpriseFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_KEY, key)
                }
            }
        }
    }
}

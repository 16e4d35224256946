/*
 * Shows a list of interacting users and an optional card for a highlighted best user, both filled
 * from the view model's interactUsers callback. The key argument, read in createVB, is compared
 * with each tab-refresh event from RxBus, so only the matching instance reloads. pageNum decides
 * whether a result replaces the list (page 1) or is appended to it, and pull-to-refresh resets it
 * to 1. Load-more is switched off during setup.
 */
package com.aldafen.ssm.module.ugsc.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.TabClickVideoRefreshEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.adapter.InteractAdapter
import com.aldafen.ssm.module.ugsc.databinding.FragmentInteractUserBinding
import com.aldafen.ssm.module.ugsc.dialog.DialogBestSay
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class InteractUserFragment :
    Hilt_InteractUserFragment<FragmentInteractUserBinding, UGSCViewModel>() {

    override val mViewModel: UGSCViewModel by viewModels()

    private var adapter: InteractAdapter?=null

    private var pageNum = 1

    /**
     * Id of the best user from the latest load that had one; the head-cover click reads it when
     * tapped, so it keeps its initial value until a best user arrives.
     */
    private var userId = 1

    companion object {

        private const val PARAMS_KEY = "key"

        /**
         * 新实例
         */
        fun newInstance(key: String): Fragment = InteractUserFragment().apply {
            arguments = Bundle().also {
                it.putString(PARAMS_KEY, key)
            }
        }
    }

    var whatBestUser = ""

    var bestUserBenefits = ""

    private var key: String = "user"

    override fun createVB(): FragmentInteractUserBinding {
        // createVB runs before initView, so key is set before the RxBus filter compares it;
        // without the argument it falls back to "user".
        key = arguments?.getString(PARAMS_KEY) ?: "user"

        return FragmentInteractUserBinding.inflate(layoutInflater)
    }

    override fun initRequestData() {
        loadData()
    }

    override fun FragmentInteractUserBinding.initView() {
        // The subscription goes into compositeDisposable with the fragment's other subscriptions;
        // events carrying a different key return early, so sibling tabs do not refresh each other.
        compositeDisposable.add(RxBus.toFlowableUI(TabClickVideoRefreshEvent::class.java).subscribe {
            if(key!=it.key){
                return@subscribe
            }
            pullRefresh()
        })

        mBinding?.tvBestSay?.setOnSingleClickListener {
            val dialog = DialogBestSay(requireActivity())
            dialog.show()
            // The dialog gets the texts saved by the most recent load, which are empty before the
            // first load.
            dialog.setData(whatBestUser, bestUserBenefits)
        }

        adapter = InteractAdapter().apply {
            addChildClickViewIds(R.id.tv_say, R.id.tv_name, R.id.iv_head)
            // The cast assumes every adapter item is an EmployeesBane; name or avatar opens that
            // user's home page, and the say button opens a private chat with the same userId.
            setOnItemChildClickListener { adapter, view, position ->
                val mBean = adapter.data[position] as EmployeesBane
                when (view.id) {
                    R.id.tv_name, R.id.iv_head -> {
                        aRouterJumpUserHome(mBean.userId)
                    }

                    R.id.tv_say -> {
                        toGroupIm(mBean.userId)
                    }
                }

            }
        }
        mBinding?.rvHot?.also {
            it.adapter = adapter
        }
        mBinding?.hotRefreshLayout?.setOnRefreshListener { pullRefresh() }
        mBinding?.hotRefreshLayout?.setOnLoadMoreListener {
            // Incrementing before loadData makes the callback take the append branch;
            // finishLoadMore(2000) ends the footer animation after two seconds even if no response
            // comes.
            pageNum++
            loadData()
            mBinding?.hotRefreshLayout?.finishLoadMore(2000)
        }
        mBinding?.hotRefreshLayout?.setEnableLoadMore(false)
        mBinding?.hotRefreshLayout?.finishLoadMoreWithNoMoreData()

    }

    private fun pullRefresh() {
        pageNum = 1
        loadData()
        // Resetting pageNum to 1 makes the response replace the list; finishRefresh(2000) ends the
        // header animation after two seconds at the latest.
        mBinding?.hotRefreshLayout?.finishRefresh(2000)
    }

    private fun loadData() {
        mViewModel.interactUsers {
            whatBestUser = it.whatBestUser
            bestUserBenefits = it.bestUserBenefits
            if (it.bestUserDto != null) {
                userId = it.bestUserDto!!.userId
                mBinding?.ugscVideoAvatar?.let { it1 ->
                    Glide.with(requireActivity()).load(it.bestUserDto.avatar)
                        .into(it1)
                }
                mBinding?.tvUserName?.text =
                    UserRemarkManager.getDisplayName(it.bestUserDto.userId.toLong(),it.bestUserDto.nickname)

                mBinding?.clBast?.visible()

            } else {
                // With no best user the card is hidden, but userId keeps its previous value.
                mBinding?.clBast?.gone()
            }

            // Page 1 replaces the list and stops the refresh header; any later page is appended
            // and stops the load-more footer.
            if (pageNum == 1) {
                adapter?.setNewInstance(it.userDtoList)
                mBinding?.hotRefreshLayout?.finishRefresh()
            } else {
                mBinding?.hotRefreshLayout?.finishLoadMore()
                adapter?.addData(it.userDtoList)
            }
        }

        // The listener is set again on each load and reads userId only when tapped, so it follows
        // the latest best user.
        mBinding?.ivHeadCover?.setOnSingleClickListener {
            aRouterJumpUserHome(userId)
        }
    }

    private fun toGroupIm(targetId: Int){
       RouterHelper.toPrivateChat(requireActivity(), targetId.toString())
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the tab becomes hidden, any running refresh or load-more animation is stopped.
        if (!isVisibleToUser) {
            mBinding?.hotRefreshLayout?.finishRefresh()
            mBinding?.hotRefreshLayout?.finishLoadMore()
        }
    }
}

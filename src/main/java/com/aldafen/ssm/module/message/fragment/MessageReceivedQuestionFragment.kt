/*
 * Builds two child pages each time the view is set up, and keeps the tab highlight and the pager's
 * page in step. A page is marked read when it becomes visible or when the host calls readAllMsg.
 * Index 0 means received questions and index 1 received answers in codes, pages and tabs alike.
 */
package com.aldafen.ssm.module.message.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.aldafen.ssm.base.mvvm.vm.EmptyViewModel
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.module.message.databinding.MessageReceivedQuestionFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The questions-and-answers tab of the interaction messages: received questions and received
 * answers, each a [MessageCollectionFragment], switched by two text tabs. The
 * "JUMP_TO_MESSAGE_COLLECTION" argument names the page that opens first.
 */
@AndroidEntryPoint
class MessageReceivedQuestionFragment :
    Hilt_MessageReceivedQuestionFragment<MessageReceivedQuestionFragmentBinding, EmptyViewModel>() {

    override val mViewModel: EmptyViewModel by viewModels()

    /**
     * The order here fixes every page index: the tabs, pages and the starting-page check in
     * initView all follow it.
     */
    private val codes = listOf(PushMessageEnum.MsgReceivedQuestion, PushMessageEnum.MsgReceivedAnswer)
    /**
     * Empty until initView runs, so a readAllMsg call before then finds no page and does nothing.
     */
    private var pages: List<MessageCollectionFragment> = emptyList()

    override fun createVB() = MessageReceivedQuestionFragmentBinding.inflate(layoutInflater)

    override fun MessageReceivedQuestionFragmentBinding.initView() {
        val shown = arguments?.getBoolean("isDefaultShow") == true
        // Only the answer code selects page 1; a missing argument or any other value starts on
        // page 0.
        val current = if (arguments?.getString("JUMP_TO_MESSAGE_COLLECTION") == PushMessageEnum.MsgReceivedAnswer.code) 1 else 0
        pages = codes.mapIndexed { i, e ->
            MessageCollectionFragment().apply {
                // Only the starting page inherits isDefaultShow. For example, shown = true with
                // the answer code gives page 0 false and page 1 true.
                arguments = bundleOf("JUMP_TO_MESSAGE_COLLECTION" to e.code, "isDefaultShow" to (shown && i == current))
            }
        }
        val tabs = listOf(tabReceivedQuestion, tabReceivedAnswer)
        tabs.forEachIndexed { i, tab ->
            tab.tvTitle.text = codes[i].desc
            tab.root.setOnClickListener { viewPager.currentItem = i }
        }
        viewPager.adapter = TabFragmentPagerAdapter(childFragmentManager, pages, codes.map { it.desc })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { i, tab -> tab.tvTitle.isSelected = i == position }
                // The isAdded check skips a page the pager has not attached yet.
                pages[position].takeIf { it.isAdded }?.readAllMsg()
            }
        })
        viewPager.currentItem = current
        // The highlight is set directly because this code does not rely on the listener firing for
        // the starting page.
        tabs.forEachIndexed { i, tab -> tab.tvTitle.isSelected = i == current }
    }

    /** Marks the shown page read, as the host does for its other tabs. */
    fun readAllMsg() {
        // A null binding means no view exists yet, so nothing is marked read.
        val pager = mBinding?.viewPager ?: return
        pages.getOrNull(pager.currentItem)?.takeIf { it.isAdded }?.readAllMsg()
    }
}

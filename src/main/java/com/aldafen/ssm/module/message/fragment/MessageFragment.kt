/*
 * Hosts a message screen whose search field switches between three child fragments: a conversation
 * list, a default search page and a search result page. Edits and focus changes on the field store
 * the text in search and call updateEditUi to set the clean icon and the confirm/cancel button.
 * showFragment hides every child, then either shows the child with the given tag or creates it
 * through ARouter and adds it to the container. The not-logged-in overlay follows isNeedLogin() on
 * each resume and each switch.
 */
package com.aldafen.ssm.module.message.fragment

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.databinding.FragmentMessageBinding
import com.aldafen.ssm.module.message.vm.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment<FragmentMessageBinding, MessageViewModel>() {
    override val mViewModel: MessageViewModel by viewModels()

    /**
     * Latest search text, set on every edit of the field; it stays null until the first edit and
     * decides the button label and which search child is shown.
     */
    private var search: String? = null

    override fun createVB(): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(layoutInflater)
    }

    override fun FragmentMessageBinding.initView() {
        val binding = this
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This also runs for setText("") in the clean handler, so search becomes "" there.
                search = s?.toString()
                updateEditUi(binding, true)
            }
        })
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateEditUi(binding, true)
                // With focus gained, empty or null text shows the default search page; any text
                // shows the result page.
                if (search.isNullOrEmpty()) {
                    showFragment(FRAGMENT_SEARCH_DEFAULT_TAG)
                } else {
                    showFragment(FRAGMENT_SEARCH_TAG)
                }
            } else {
                showFragment(FRAGMENT_CONVERSATION_TAG)
            }
        }
        // Ignore repeated clicks within 800 ms
        var cleanHasClick = false
        // Example: clicks at 1000, 1500 and 1800 ms; the first passes because cleanHasClick is
        // false, 1500 is ignored (500 < 800), and 1800 passes (800 ≥ 800).
        var cleanLastClickTime = 0L
        binding.ivClean.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!cleanHasClick || elapsedRealtime - cleanLastClickTime >= 800L) {
                cleanHasClick = true
                cleanLastClickTime = elapsedRealtime
                binding.etSearch.setText("")
                // This must come after setText(""), whose afterTextChanged callback has just made
                // the button visible again with updateEditUi(binding, true).
                updateEditUi(binding, false)
                binding.etSearch.clearFocus()
                KeyboardUtils.hideSoftInput(binding.etSearch)
                showFragment(FRAGMENT_CONVERSATION_TAG)
            }
        }
        binding.tvCustomConfirm.setOnClickListener {
            // The button reads "cancel" when the text is empty, so it leaves search mode;
            // otherwise it reads "confirm" and shows the result page.
            if (search.isNullOrEmpty()) {
                updateEditUi(binding, false)
                binding.etSearch.clearFocus()
                KeyboardUtils.hideSoftInput(binding.etSearch)
                showFragment(FRAGMENT_CONVERSATION_TAG)
            } else {
                showFragment(FRAGMENT_SEARCH_TAG)
            }
        }
        // Ignore repeated clicks within 800 ms
        var loginHasClick = false
        var loginLastClickTime = 0L
        binding.btnGoLogin.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!loginHasClick || elapsedRealtime - loginLastClickTime >= 800L) {
                loginHasClick = true
                loginLastClickTime = elapsedRealtime
                isToLogin()
            }
        }
        // The conversation list is the first child shown.
        showFragment(FRAGMENT_CONVERSATION_TAG)
    }

    override fun onResume() {
        super.onResume()
        mBinding?.layoutUnLogin?.visibility = if (isNeedLogin()) View.VISIBLE else View.GONE
    }

    private fun updateEditUi(binding: FragmentMessageBinding, show: Boolean) {
        if (show) {
            binding.tvCustomConfirm.visible()
            // Example: search "ab" gives length 2, so the label is confirm and the clean icon
            // shows; null or "" gives 0, so the label is cancel and the icon is gone.
            val length = search?.length ?: 0
            if (length > 0) {
                binding.tvCustomConfirm.text = getString(R.string.txt_common_confirm)
                if (binding.ivClean.visibility != View.VISIBLE) {
                    binding.ivClean.visible()
                }
            } else {
                binding.tvCustomConfirm.text = getString(R.string.txt_common_cancel)
                if (binding.ivClean.visibility == View.VISIBLE) {
                    binding.ivClean.gone()
                }
            }
        } else {
            binding.tvCustomConfirm.gone()
            binding.ivClean.gone()
        }
    }

    private fun showFragment(tag: String) {
        // The overlay is updated here as well as in onResume, so it matches the login state after
        // each switch.
        mBinding?.layoutUnLogin?.visibility = if (isNeedLogin()) View.VISIBLE else View.GONE
        val fragmentTransaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach {
            fragmentTransaction.hide(it)
        }
        val targetFragment = childFragmentManager.findFragmentByTag(tag)
        if (targetFragment != null) {
            // A child that already exists only gets the current text through this event; it is
            // posted for every tag, the conversation list included, whenever search is non-empty.
            if (!search.isNullOrEmpty()) {
                LiveEventBus.get<String>("event_msg_search").post(search ?: "")
            }
            fragmentTransaction.show(targetFragment)
        } else {
            // A new result page gets the keyword as an argument instead; an unknown tag yields
            // null, so nothing is added and all children stay hidden.
            when (tag) {
                FRAGMENT_CONVERSATION_TAG -> ARouter.getInstance()
                    .build("/module_message/MessageListFragment")
                    .navigation() as Fragment

                FRAGMENT_SEARCH_TAG -> ARouter.getInstance()
                    .build("/module_home/MessageSearchFragment")
                    .withString("keyword", search)
                    .navigation() as Fragment

                FRAGMENT_SEARCH_DEFAULT_TAG -> ARouter.getInstance()
                    .build("/module_home/MessageSearchDefaultFragment")
                    .navigation() as Fragment

                else -> null
            }?.let { fragmentTransaction.add(R.id.container, it, tag) }
        }
        // This commit still runs after the state has been saved, but the switch may then be lost
        // if the fragment is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    companion object {
        const val FRAGMENT_CONVERSATION_TAG = "fragment_conversation_tag"
        const val FRAGMENT_SEARCH_TAG = "fragment_search_tag"
        const val FRAGMENT_SEARCH_DEFAULT_TAG = "fragment_search_default_tag"
    }
}

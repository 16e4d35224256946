/*
 * Hosts a single message fragment in a container view, wires the title bar's left view to close
 * the screen, and adds the fragment at most once.
 */
package com.aldafen.ssm.module.message.activity

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.mvvm.vm.EmptyViewModel
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.databinding.MessageActivityBinding
import com.aldafen.ssm.module.message.fragment.MessageFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息界面，承载 [MessageFragment]。
 */
@AndroidEntryPoint
class MessageActivity : Hilt_MessageActivity<MessageActivityBinding, EmptyViewModel>() {

    companion object {
        private const val MESSAGE_FRAGMENT_TAG = "message_fragment"
    }

    override val mViewModel by viewModels<EmptyViewModel>()

    override fun createVB(): MessageActivityBinding {
        return MessageActivityBinding.inflate(layoutInflater)
    }

    override fun MessageActivityBinding.initView() {
        titleBar.leftView.singleClickListener { finish() }
        // Skips when the container already holds a fragment, for example one the fragment manager
        // restored after recreation, so no duplicate is added.
        if (supportFragmentManager.findFragmentById(R.id.message_container) != null) return
        // A plain commit after state is saved throws, so a finishing or saved activity adds
        // nothing.
        if (isFinishing || supportFragmentManager.isStateSaved) return

        supportFragmentManager.beginTransaction()
            .replace(R.id.message_container, MessageFragment(), MESSAGE_FRAGMENT_TAG)
            .commit()
    }
}

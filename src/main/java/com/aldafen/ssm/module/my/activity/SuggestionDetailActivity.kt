/*
 * Shows a single feedback record and lets the user add to it. The record arrives as JSON in the
 * "url" extra and is parsed into a SuggestionBean. Its own description, images and createTime are
 * wrapped as a Supplementary, placed ahead of any supplementary entries, and shown through
 * SuggestDetailAdapter. The submit button routes to the feedback page, using the parsed record's
 * id and mobile, then closes this screen.
 */
package com.aldafen.ssm.module.my.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.SuggestionBean
import com.aldafen.ssm.common.bean.Supplementary
import com.aldafen.ssm.module.my.adapter.SuggestDetailAdapter
import com.aldafen.ssm.module.my.databinding.MySuggestionDetailActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuggestionDetailActivity : Hilt_SuggestionDetailActivity<MySuggestionDetailActivityBinding, MyViewModel>() {
    /**
     * Set only when the "url" extra parses, and read again later by the submit click handler,
     * which may run while it is still null.
     */
    private var suggestionBean: SuggestionBean? = null
    private var adapter: SuggestDetailAdapter? = null
    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MySuggestionDetailActivityBinding {
        return MySuggestionDetailActivityBinding.inflate(layoutInflater)
    }

    override fun MySuggestionDetailActivityBinding.initView() {
        mBinding.ivBack.setOnSingleClickListener { finish() }
        // Despite its key, this extra carries the record's JSON; if it is absent, no adapter is
        // attached and the list stays empty.
        val url = intent.getStringExtra("url")
        url?.let {
            suggestionBean = GsonUtils.get().jsonToBean(it, SuggestionBean::class.java)
            suggestionBean?.let { bean ->
                val supplementary = Supplementary(
                    content = bean.description,
                    feedbackId = bean.id,
                    images = bean.imageUrl,
                    createTime = bean.createTime
                )

                // The original submission is always item 0, followed by supplementaryList in its
                // given order; a null supplementaryList leaves a one-item list.
                val list: MutableList<Supplementary> = arrayListOf()
                list.add(supplementary)
                bean.supplementaryList?.let { it1 -> list.addAll(it1) }

                // The adapter receives the whole bean as well as the item list.
                adapter = SuggestDetailAdapter(bean)
                mBinding.rcList.layoutManager = LinearLayoutManager(this@SuggestionDetailActivity)
                mBinding.rcList.adapter = adapter
                adapter?.setList(list)
            }
        }
        mBinding.tvSubmit.setOnSingleClickListener {
            ARouter.getInstance().build("/module_my/SuggestionActivity")// 反馈页面
                .withString("feedback_type", "1")
                .withString("feedback_id", suggestionBean?.id.toString())
                .withString("feedback_phone", suggestionBean?.mobile.toString())
                .navigation()
            // Closing here means going back from the feedback page skips this detail screen.
            finish()
        }
    }
}

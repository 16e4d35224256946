/*
 * Shows a list of promotion items on a page held by a dialog, and lets the user ask for one item
 * to be explained. The dialog and list come only through the constructor, which newInstance calls,
 * so a page built by the default constructor shows an empty list. initView sets up the list, fills
 * it, then attaches the explain callback, which calls the view model and closes the dialog when
 * the reply comes.
 */
package com.aldafen.ssm.module.live.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.module.live.adapter.LivePromotionSelectAdapter
import com.aldafen.ssm.module.live.bean.resp.LivePromotionInfo
import com.aldafen.ssm.module.live.databinding.FragmentCategoryListSelectBinding
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionListExplainFragment constructor(
    private val dialog: DialogFragment? = null,
    private val listBean: List<LivePromotionInfo> = emptyList()
) : Hilt_PromotionListExplainFragment<FragmentCategoryListSelectBinding, LiveViewModel>() {
    override val mViewModel: LiveViewModel by viewModels()
    override fun createVB(): FragmentCategoryListSelectBinding =
        FragmentCategoryListSelectBinding.inflate(layoutInflater)


    companion object {
        // Both values go straight into constructor fields and are not put in arguments.
        fun newInstance(
            dialog: DialogFragment,
            listBean: List<LivePromotionInfo>
        ): PromotionListExplainFragment =
            PromotionListExplainFragment(dialog, listBean)
    }

    private lateinit var mAdapter: LivePromotionSelectAdapter
    override fun FragmentCategoryListSelectBinding.initView() {


        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = LivePromotionSelectAdapter(true)
        rv.adapter = mAdapter
        mAdapter.setList(listBean)

        // The dialog closes on every reply, whatever its success value, which is only logged.
        mAdapter.mOnExplainListener = {
            mViewModel.livePromotionExplain(it.explainId) { success ->
                LogUtils.d("讲解的商品 ${success}：id=${it.explainId}")
                // The reply can arrive after the dialog's state is saved. A plain dismiss would
                // throw at that point. A page the system re-created has no dialog to close.
                dialog?.dismissAllowingStateLoss()
            }
        }
    }
}

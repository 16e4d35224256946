/*
 * Lets the owner edit a demand they have already published. It parses a feed bean from its
 * arguments, reloads the full detail through the view model, and fills the title, content,
 * deadline, rule and image views. The user can change the type and the supplementary text.
 * initView wires the listeners, then runs initAgreement, initParams and initData in that order.
 * The type list arrives through typesLiveData and is matched to data.shareTypeId in initObserve.
 * The publish handler reads data and shareZBJTypeBean to build a ZBJPublishReq for
 * modifyShareInfo; on a non-null result it opens the share list and finishes the host activity.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.SelectDialogBean
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.DefaultSelectDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.MyDemandEditFragmentBinding
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandEditImageAdapter
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyDemandEditFragment : Hilt_MyDemandEditFragment<MyDemandEditFragmentBinding, MyShareViewModel>() {
    /**
     * Starts as the bean parsed from the arguments, then is replaced by the server detail. If the
     * detail callback returns null it becomes null, and later reads fall back to defaults.
     */
    var data: ShareFeedBean? = null
    private lateinit var myDemandEditBinding: MyDemandEditFragmentBinding
    /**
     * Currently chosen demand type, set both by the types observer and by the select dialog. Its
     * id goes into the request, or 0 when nothing matched.
     */
    var shareZBJTypeBean: ShareZBJTypeBean? = null

    override fun createVB(): MyDemandEditFragmentBinding {
        return MyDemandEditFragmentBinding.inflate(layoutInflater)
    }

    override val mViewModel: MyShareViewModel by viewModels<MyShareViewModel>()

    companion object {
        // data must be a JSON form of ShareFeedBean that carries a shareInfoId. initParams parses
        // it and dereferences that id with !!, so a missing id throws.
        fun newInstance(data: String): MyDemandEditFragment {
            val fragment = MyDemandEditFragment()
            val args = Bundle()
            args.putString("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    val imageAdapter = MyDemandEditImageAdapter(ArrayList())

    override fun MyDemandEditFragmentBinding.initView() {
        // Cached in a field so the listeners, the observer and the detail callback can reach the
        // views outside this extension scope.
        myDemandEditBinding = mBinding!!
        myDemandEditBinding.imageRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        myDemandEditBinding.imageRecyclerView.adapter = imageAdapter
        myDemandEditBinding.typeLayout.singleClickListener {
            showSelectDialog()
        }
        myDemandEditBinding.contentLayout.singleClickListener {
            KeyBoardUtils.closeKeybord(requireContext(), myDemandEditBinding.editAddContent)
        }
        myDemandEditBinding.editPrice.isEnabled = false//不让修改
        myDemandEditBinding.editAddContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Splits the counter across two views. Empty text shows "" and "0/200"; 35 characters
            // show "35" and "/200". It only displays the count and does not cut the text.
            override fun afterTextChanged(p0: Editable?) {
                val length = p0?.length ?: 0
                if (length == 0) {
                    myDemandEditBinding.tvAddCountHint1.text = ""
                    myDemandEditBinding.tvAddCountHint2.text = "0/200"
                } else {
                    myDemandEditBinding.tvAddCountHint1.text = length.toString()
                    myDemandEditBinding.tvAddCountHint2.text = "/200"
                }
            }
        })
        myDemandEditBinding.tvPublish.singleClickListener {
            if (!myDemandEditBinding.imgAgreement.isChecked) {
                toastBlack("请同意《声声曼需求发布与响应规则》")
                return@singleClickListener
            }
            // Unparseable or empty text becomes 0. Because the field is disabled, its text
            // normally stays as the budget loaded in initParams.
            val price = myDemandEditBinding.editPrice.text.toString().toIntOrNull() ?: 0
            // Outside the public-benefit case the price may only rise. With a budget of 100, an
            // entry of 80 is rejected, while 120 passes and is sent as "120".
            if (data?.shareInfoIsPublicBenefit != 1) {
                val bd = data?.shareInfoBudgetaryPrice ?: 0
                if (price < bd) {
                    toastBlack("仅可往高了调整")
                    return@singleClickListener
                }
            }
            // The first argument is 1 when the demand has video info and 0 otherwise. The location
            // comes from stored preferences, not from the demand.
            val publishReq = ZBJPublishReq(
                if (data?.videoInfo == null) 0 else 1,
                null,
                null,
                shareZBJTypeBean?.id ?: 0,
                Location(
                    "",
                    SpUtils.getString("ADDRESS", "") ?: "",
                    SpUtils.getString("CITYNAME", "") ?: "",
                    SpManager.longitude(),
                    SpManager.latitude(),
                    null
                ),
                if (data?.shareInfoBudgetaryPrice == price) {
                    // An unchanged price is sent as null, so only a raised price is submitted.
                    null
                } else {
                    price.toString()
                },
                null,
                null,
                null,
                null,
                myDemandEditBinding.editAddContent.text?.toString(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                data?.shareInfoId,
                null
            )
            mViewModel.modifyShareInfo(
                publishReq,
            ) {
                // A null result ends the flow silently and leaves the screen open.
                it?.let {
                    if (data?.shareInfoIsPublicBenefit == 1) {
                        toastBlack("发布成功")
                        ARouter.getInstance().build("/module_share/MyShareActivity").navigation()
                    } else {
                        ARouter.getInstance().build("/module_share/MyShareActivity").navigation()
                    }
                    activity?.finish()
                }
            }
        }
        initAgreement()
        initParams()
        initData()
    }

    private fun initParams() {
        data = GsonUtils.get().fromJson(
            arguments?.getString("data"),
            ShareFeedBean::class.java,
        )
        // Fires after the argument bean is parsed. The server copy then overwrites data, so the
        // views and the publish step use the reloaded values.
        mViewModel.getShareInfoDetail(data?.shareInfoId!!) {
            data = it
            if (data == null) {
                return@getShareInfoDetail
            }
            myDemandEditBinding.tvTitle.text = data?.shareInfoTitle ?: ""
            myDemandEditBinding.tvContent.text = data?.shareInfoContent ?: ""
            myDemandEditBinding.editPrice.setText(data?.shareInfoBudgetaryPrice?.toString() ?: "")
            // Places the cursor at the end of the loaded text; the same is done for the
            // supplementary field below.
            myDemandEditBinding.editPrice.setSelection((myDemandEditBinding.editPrice.text?.length ?: 0))
            myDemandEditBinding.editAddContent.setText(data?.shareInfoSupplementary ?: "")
            myDemandEditBinding.editAddContent.setSelection((myDemandEditBinding.editAddContent.text?.length ?: 0))
            // A public-benefit demand hides the price row; the publish check above skips the price
            // rule for it.
            if (data?.shareInfoIsPublicBenefit == 1) {
                myDemandEditBinding.priceLayout.gone()
            } else {
                myDemandEditBinding.priceLayout.visible()
            }
            myDemandEditBinding.tvTimeStart.text = data?.shareInfoDeadline ?: ""
            // Rule 1 shows the fixed platform-ranking text. Any other value shows the author's own
            // rule text, which may be null.
            myDemandEditBinding.tvRule.text = if (data?.shareInfoRule == 1) {
                "按平台规则评选第一名"
            } else {
                data?.shareInfoRuleSelfContent
            }
            initImages()
        }
    }

    private fun initData() {
        // Only starts the load; the result is handled by the observer registered in initObserve.
        mViewModel.getTypes()
    }

    override fun initObserve() {
        super.initObserve()
        // May fire before the detail callback, in which case it matches against shareTypeId from
        // the argument bean. A missing list or no match leaves the type null and the label empty.
        mViewModel.typesLiveData.observe(this) {
            shareZBJTypeBean = it?.firstOrNull {
                it.id == data?.shareTypeId
            }
            myDemandEditBinding.tvType.text = shareZBJTypeBean?.shareTypeName ?: ""
        }
    }

    private fun showSelectDialog() {
        // Does nothing until the type list has loaded, and returns early if the fragment is
        // detached from its activity.
        mViewModel.typesLiveData.value?.apply {
            XPopupHelper.showBottom(
                DefaultSelectDialog(
                    activity ?: return,
                    this.map {
                        SelectDialogBean(
                            it.shareTypeName,
                            it.id,
                        )
                    },
                    shareZBJTypeBean?.id,
                ) {
                    // The dialog reports a position, which is looked up in the same list used to
                    // build its items, so both must stay in step.
                    shareZBJTypeBean = mViewModel.typesLiveData.value?.get(it)
                    myDemandEditBinding.tvType.text = shareZBJTypeBean?.shareTypeName ?: ""
                },
            )
        }
    }

    private fun initImages() {
        // Copies the image list so that inserting the video cover does not change data.images.
        val images = data?.images?.toMutableList() ?: arrayListOf()
        data?.videoInfo?.image?.apply {
            // Marks the video cover so the adapter can treat it apart from plain images; it is put
            // first in the list. This changes the object held in data.
            this.type = 1
            images.add(0, this)
        }
        imageAdapter.setList(images)
    }

    private fun initAgreement() {
        // The span starts at offset 7, so the agreement text must be at least that long or setSpan
        // throws.
        val spannableBuilder = SpannableStringBuilder(myDemandEditBinding.tvAgreement.text.toString())
        val agreementSpan = AgreementClickSpan()
        // Only the agreement title after the leading prompt is clickable
        spannableBuilder.setSpan(
            agreementSpan,
            7,
            myDemandEditBinding.tvAgreement.text.toString().length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        myDemandEditBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        myDemandEditBinding.tvAgreement.text = spannableBuilder
        // Tapping the agreement text also toggles the checkbox that the publish handler checks
        // first.
        myDemandEditBinding.tvAgreement.singleClickListener {
            myDemandEditBinding.imgAgreement.isChecked = !myDemandEditBinding.imgAgreement.isChecked
        }
    }

    private inner class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                "https://common.vendor.example/agreement/shareARule.html"
            )
        }

        /**
         * Colours the link from the theme attribute and drops the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_link_click)
            ds.isUnderlineText = false
        }
    }
}

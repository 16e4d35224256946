/*
 * Builds the invite-reward screen from a VideoDetailsBean passed as JSON in the "key" intent
 * extra. initView wires each button to inviteMember, and inviteMember opens the matching share,
 * detail, want-gift or exchange dialog by type constant. myReward loads the reward data, and
 * setTextRule then fills the texts and both lists. During an exchange, the current addressDialog
 * and exChangeDialog fields are shared by the RxBus subscribers, the dialog callbacks and
 * getAddressList, and each of these acts only while its dialog is showing.
 */
package com.aldafen.ssm.module.ugsc.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UploadWantGiftEvent
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.ExchangeWardRequest
import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.dialog.DialogAddress
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.adapter.GetGoodsAdapter
import com.aldafen.ssm.module.adapter.GoodsShowAdapter
import com.aldafen.ssm.module.dialog.DialogExchangeGift
import com.aldafen.ssm.module.dialog.DialogInviteDetail
import com.aldafen.ssm.module.dialog.DialogWantGift
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.DialogInviteMemberLayoutBinding
import com.aldafen.ssm.module.ugsc.utils.HtmlUtils
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 邀请有礼
 * */
@AndroidEntryPoint
class InviteMemberActivity :
    Hilt_InviteMemberActivity<DialogInviteMemberLayoutBinding, UGSCViewModel>() {
    override val mViewModel: UGSCViewModel by viewModels()

    /**
     * Each exChangeGift call replaces both dialog fields, so event handlers and address refreshes
     * always target the most recently created pair.
     */
    var addressDialog: DialogAddress? = null
    var exChangeDialog: DialogExchangeGift? = null
    private var videoInfo: VideoDetailsBean? = null
    /**
     * When videoInfo is null, the Any?.toString extension sets this to the text "null" rather than
     * leaving it empty; ShareDialog receives it as the post id.
     */
    private var postId:String = ""
    private var goodsAdapter: GetGoodsAdapter? = null
    private var goodShowAdapter: GoodsShowAdapter? = null
    private var emptyView: View? = null
    private var tvEmptyTextView: TextView? = null
    override fun createVB(): DialogInviteMemberLayoutBinding {
        return DialogInviteMemberLayoutBinding.inflate(layoutInflater)
    }

    override fun DialogInviteMemberLayoutBinding.initView() {
        // A missing extra falls back to an empty string before parsing, so videoInfo may stay null
        // and the share actions then do nothing.
        val videoData = intent.getStringExtra("key")
        videoInfo = GsonUtils.get().jsonToBean(videoData ?: "", VideoDetailsBean::class.java)
        postId = videoInfo?.postId.toString()
        // An address picked elsewhere reaches the address dialog only while it is showing; events
        // that arrive while it is hidden are dropped.
        compositeDisposable.add(
            RxBus.toFlowableUI(SelectAddressEvent::class.java).subscribe {
                addressDialog?.apply {
                    if (isShowing) {
                        setAddress(it)
                    }
                }
            }
        )
        // A single AddressRequest event replaces the exchange dialog's address list with just that
        // one entry.
        compositeDisposable.add(
            RxBus.toFlowableUI(AddressRequest::class.java).subscribe {
                exChangeDialog?.apply {
                    if (isShowing) {
                        setList(arrayListOf(it))
                    }
                }
            }
        )
        // The empty view is inflated once without a parent so it can be attached to goodsAdapter
        // later, when rewardList comes back empty.
        emptyView = LayoutInflater.from(this@InviteMemberActivity).inflate(R.layout.list_no_comment, null, false)
        tvEmptyTextView = emptyView?.findViewById(R.id.tv_send_first_comment)
        mBinding.titlebar.leftView.setOnSingleClickListener {
            finish()
        }
        mBinding.tvInvite.setOnSingleClickListener {
            inviteMember(DIALOG_INVITE, null)
        }
        mBinding.tvCreateInvite.setOnSingleClickListener {
            inviteMember(DIALOG_INVITE_NO, null)
        }
        mBinding.tvMoreDetail.setOnSingleClickListener {
            inviteMember(DIALOG_INVITE_MORE, null)
        }
        mBinding.tvInviteDetail.setOnSingleClickListener {
            inviteMember(DIALOG_INVITE_DETAIL, null)
        }
        mBinding.ivWantReward.setOnSingleClickListener {
            inviteMember(DIALOG_WANT_GIFT, null)
        }
        goodShowAdapter = GoodsShowAdapter()
        mBinding.rvShowGood.adapter = goodShowAdapter
        goodShowAdapter?.addChildClickViewIds(R.id.iv_root)
        // The last row is always the placeholder appended by addData, so it opens the want-gift
        // dialog and every other row opens an exchange. With 3 rewards the size is 4, so position
        // 3 means want-gift and positions 0–2 mean exchange.
        goodShowAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val rewardInfo = adapter.data[position] as RewardInfo
            val dialogType = if ((adapter.data.size - 1) == position) DIALOG_WANT_GIFT else DIALOG_EXCHANGE_GIFT
            inviteMember(dialogType, rewardInfo)
        }

        goodsAdapter = GetGoodsAdapter()
        goodsAdapter?.setOnItemChildClickListener { _, _, _ ->
        }
        mBinding.rvGet.adapter = goodsAdapter
        // The load starts only after both adapters exist, because setTextRule writes into them
        // from the callback.
        myReward()
    }

    private fun setTextRule(rewardBean: MyRewardResponse) {
        mBinding.tvRule?.text = HtmlUtils.fromHtmlRemoveTitle(rewardBean.activityContent)
        mBinding.tvRemindDiamond?.text = rewardBean.ssmCoin
        mBinding.tvInviteNum?.text = rewardBean.inviteNum

        // An empty or null rewardInfoList leaves the adapter's current data in place, yet addData
        // below still appends the trailing placeholder.
        if (!rewardBean.rewardInfoList.isNullOrEmpty()) {
            goodShowAdapter?.setNewInstance(rewardBean.rewardInfoList)
        }
        addData()

        if (!rewardBean.rewardList.isNullOrEmpty()) {
            goodsAdapter?.setNewInstance(rewardBean.rewardList)
        } else {
            emptyView?.let { view ->
                goodsAdapter?.setEmptyView(view)
                tvEmptyTextView?.text = "暂无获得"
                tvEmptyTextView?.setTextColor(ContextCompat.getColor(this@InviteMemberActivity, R.color.color_979dd6))
            }
        }
    }

    //添加最后一条数据
    private fun addData(){
        // The click handler recognises this item by its last position, not by its field values.
        goodShowAdapter?.addData( RewardInfo(-1, 0, "", "", "", 0, "", "", "", 0, "", "", "", "", "", "", ""))
    }

    private fun myReward() {
        mViewModel.myReward {
            setTextRule(it)
        }
    }

    private fun inviteMember(type: Int, reward: RewardInfo?) {
        when (type) {
            DIALOG_INVITE -> {
                videoInfo?.also {
                    val sharImageUrl = it.video?.image?.url?:""
                    val title = "声语星球"
                    val content =
                        "辛苦帮忙体验一下我们的产品哦！声语星球APP，下面链接是我们的产品介绍，链接最下面点击可下载哦！感谢支持！"
                    // A null creator on videoInfo throws here, since its userId is required for
                    // the share.
                    showShare(sharImageUrl, title, content, false, it.creator!!.userId, "SHARE_TYPE_INVITE", 2)
                }
            }
            DIALOG_EXCHANGE_GIFT -> {
                exChangeGift(reward)
            }
            DIALOG_WANT_GIFT -> {
                DialogWantGift(this){ content, localMedia ->
                    localMedia?.let { it ->
                        RxBus.post(UploadWantGiftEvent("want_gift_type", it, content))
                    }
                }.show()
            }
            DIALOG_INVITE_DETAIL -> {
                // The dialog is shown and told its mode before the request finishes; inviteDetail
                // fills the member list later.
                val newDialog = DialogInviteDetail(this)
                newDialog.show()
                newDialog.setList(DIALOG_INVITE_DETAIL)
                mViewModel.inviteDetail {
                    newDialog.setInviteMember(it)
                }
            }
            DIALOG_INVITE_MORE -> {
                val newDialog = DialogInviteDetail(this)
                newDialog.show()
                newDialog.setList(DIALOG_INVITE_MORE)
                // The same dialog class is used in "more" mode, and rewardDetail fills it through
                // setInviteMore.
                mViewModel.rewardDetail {
                    newDialog.setInviteMore(it)

                }
            }
            DIALOG_INVITE_NO -> {
                videoInfo?.also {
                    val sharImageUrl = it.video?.image?.url?:""
                    val title = it.title
                    val content = it.content
                    // Unlike DIALOG_INVITE, this shares the post's own title and content with the
                    // "picture" share type.
                    showShare(sharImageUrl, title, content, false, it.creator!!.userId, "picture", 2)
                }
            }
        }
    }

    private fun exChangeGift(reward: RewardInfo?) {
        addressDialog = DialogAddress(this, { type, request ->
            when (type) {
                // DialogAddress reports codes 0, 2 and 4 for save, delete and set-default; other
                // codes are ignored. After each one the full list is reloaded with the default
                // type 1. A null request id is sent as 0.
                0 -> {
                    mViewModel.userAddress(request) {
                        getAddressList()
                    }
                }

                2 -> {
                    mViewModel.userAddressDelete(request.id ?: 0) {
                        getAddressList()
                    }
                }

                4 -> {
                    mViewModel.userAddressDefault(request.id ?: 0) {
                        getAddressList()
                    }
                }
            }
        })
        exChangeDialog = DialogExchangeGift(this, reward, { type, _, info ->
            when {
                // Code 3 reloads addresses with type 1, which opens the address dialog on top of
                // the exchange dialog.
                type == 3 -> {
                    getAddressList()
                }

                // Code 4 needs info; null contact fields go into ExchangeWardRequest as empty
                // strings.
                type == 4 && info != null -> {
                    val exchangeRequest =
                        ExchangeWardRequest(
                            info.id, info.ssmCoin, info.mobile ?: "", info.addressName ?: "",
                            info.address ?: "", info.remark ?: ""
                        )
                    mViewModel.exChange(exchangeRequest) {
                        Toaster.show("兑换成功")
                        // The dialog closes only on success, so after a failed exchange the user
                        // can try again.
                        exChangeDialog?.dismiss()
                    }
                }
            }
        })
        exChangeDialog?.show()
        // Type 0 loads only default addresses into the exchange dialog just shown.
        getAddressList(0)
    }

    /**
     * Type 1 shows the address dialog if it is hidden and gives it the full list. Type 0 passes
     * only entries with defaultIf == 1 to the exchange dialog: of addresses marked 0, 1, 0, only
     * the second is passed.
     */
    private fun getAddressList(type: Int = 1) {
        mViewModel.userAddressList {
            if (type == 1) {
                addressDialog?.apply {
                    if (!isShowing) {
                        show()
                    }
                }
                // The non-null assertion requires that exChangeGift has created addressDialog
                // before any type-1 refresh.
                if (addressDialog!!.isShowing) {
                    addressDialog?.setList(it)
                }
            } else if (type == 0) {
                if (exChangeDialog!!.isShowing) {
                    val filter = it?.filter {
                        it.defaultIf == 1
                    }
                    exChangeDialog?.setList(filter as ArrayList<AddressRequest>)
                }
            }
        }
    }

    private fun showShare(
        sharImageUrl: String,
        title: String?,
        text: String?,
        isOwn: Boolean,
        userId: Int,
        shareType: String,
        platformType: Int
    ) {
        // The share always uses the activity's postId, whatever content is passed in, and its
        // completion callback does nothing.
        ShareDialog(
            this,
            shareType,
            postId,
            userId,
            sharImageUrl,
            title,
            text,
            platformType,
            isOwn
        ){}
            .show()
    }


    /**
     * These type codes drive inviteMember; DIALOG_INVITE_DETAIL and DIALOG_INVITE_MORE are also
     * passed to DialogInviteDetail.setList to select its mode.
     */
    companion object {
        const val DIALOG_INVITE = 1
        const val DIALOG_INVITE_NO = 2
        const val DIALOG_INVITE_DETAIL = 3
        const val DIALOG_INVITE_MORE = 4
        const val DIALOG_WANT_GIFT = 5
        const val DIALOG_EXCHANGE_GIFT = 6
    }
}

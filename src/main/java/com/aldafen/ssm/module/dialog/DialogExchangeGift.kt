/*
 * A full-width dialog anchored to the bottom of the screen that shows one reward's name, coin cost
 * and cover image, a list of the user's addresses and a remark field. The caller supplies
 * addresses through setList, which copies the first one onto the reward. Tapping publish stores
 * the remark on the reward and fires the callback with code 4 only when the reward has both an
 * address name and an address. Tapping any address row or the empty placeholder fires code 3 with
 * no data.
 */
package com.aldafen.ssm.module.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.adapter.ExchangeAddressAdapter
import com.aldafen.ssm.module.ugsc.R

/**
 * The callback's Int is an action code: this dialog sends 3 from the address list or placeholder
 * and 4 from publish, and passes the reward only with 4.
 */
class DialogExchangeGift(context: Activity,
                         val reward: RewardInfo?,
                         val callback: (Int, AddressRequest?,RewardInfo?) -> Unit) : BaseDialog(context) {

    private var etRemark:EditText?=null
    private var rvAddress: RecyclerView? = null
    private var mAdapter: ExchangeAddressAdapter? = null
    private var emptyView: View? = null
    private var ivCover: ImageView? = null
    private var tvCoin: TextView? = null
    private var tvName:TextView? = null
    private var selectAddress:AddressRequest? = null
    private var currentStep = 1
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_exchange_layout)
        mWidthScale = 1.0f
        gravity = Gravity.BOTTOM
    }

    override fun initView() {
        etRemark = findViewById(R.id.et_remark)
        ivCover = findViewById(R.id.iv_exchange_cover)
        tvCoin = findViewById(R.id.tv_ssmcoin)
        tvName = findViewById(R.id.tv_exchange_name)
        tvName?.text = reward?.name
        // If reward is null the string template inserts the text null in place of the coin amount.
        tvCoin?.text = "需${reward?.ssmCoin}柴门币"
        ivCover?.let {
            Glide.with(context)
                .load(reward?.url)
                .into(it)
        }
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_address_layout, null, false)
        mAdapter = ExchangeAddressAdapter()
        rvAddress = findViewById(R.id.rv_address)
        val tvPublish = findViewById<View>(R.id.tv_publish)
        tvPublish.setOnSingleClickListener {
            // The remark is saved before the address check, so it is kept on the reward even when
            // the toast blocks the callback. If reward is null, isNullOrEmpty is true and only the
            // toast shows.
            reward?.remark = etRemark?.text.toString().trim()
            if (reward?.addressName.isNullOrEmpty() || reward?.address.isNullOrEmpty()){
                Toaster.show("请输入地址")
            }else{
                callback(4,null,reward)
            }
        }
        rvAddress?.adapter = mAdapter
        // Position is ignored: every row sends the same code 3 without saying which address was
        // tapped.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            callback(3, null, null)
        }
        emptyView?.setOnSingleClickListener {
            callback(3,null, null)
        }
        // The placeholder is attached before any data arrives, so the list shows it until setList
        // supplies addresses.
        emptyView?.let { mAdapter?.setEmptyView(it) }
    }

    fun setList(list:ArrayList<AddressRequest>?){
        // A null or empty list brings back the placeholder but leaves any address already copied
        // onto the reward in place.
        if (list.isNullOrEmpty()){
            currentStep = 1
            emptyView?.let { mAdapter?.setEmptyView(it) }
        }else{
            // The first entry is taken as the selected address and copied onto the reward, which
            // lets the publish check pass.
            selectAddress = list[0]
            reward?.address = selectAddress?.address.toString()
            reward?.addressName = selectAddress?.addressName.toString()
            reward?.mobile = selectAddress?.mobile
            mAdapter?.setNewInstance(list)
            currentStep = 2
        }
    }

}

/*
 * Payment dialog for buying a list of CreativityBean items. create sets the layout and an 85%
 * width and stops outside taps from cancelling it. initView binds the views and a BuyVideoAdapter.
 * setList fills the adapter and shows the total price. Tapping the pay area passes the adapter's
 * current list to callback and dismisses, while the close icon only dismisses.
 */
package com.aldafen.ssm.module.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.module.adapter.BuyVideoAdapter
import com.aldafen.ssm.module.ugsc.R

/**
 * @Description 支付弹窗
 */
class DialogBuyVideo(context: Context,val  callback: (ArrayList<CreativityBean>)->Unit):BaseDialog(context) {
    private var rv:RecyclerView?=null
    private var tvPay:TextView?=null
    private var tvTitle:TextView?=null
    private var tvSubTitle:TextView?=null
    private  var adapter:BuyVideoAdapter ?=null
    override fun create(b: Bundle?) {
        setContentView(R.layout.dialog_buy_video_layout)
        mWidthScale = 0.85f
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        rv=findViewById(R.id.rv_buy)
        tvPay=findViewById(R.id.tv_pay)
        tvTitle=findViewById(R.id.tv_title)
        tvSubTitle=findViewById(R.id.tv_subtitle)

        findViewById<View>(R.id.iv_dialog_close).setOnSingleClickListener {
            dismiss()
        }
        adapter= BuyVideoAdapter()
        rv?.adapter=adapter

        findViewById<View>(R.id.ll_pay).setOnSingleClickListener {
            // This is the list given to setList, so callback gets the same items that were priced.
            val list=adapter?.data as ArrayList<CreativityBean>
            callback.invoke(list)
            dismiss()
        }
    }
    /**
     * Until initView has bound the views and adapter, the safe calls here and in the setters
     * change nothing.
     */
    fun setList(list: ArrayList<CreativityBean>){
        adapter?.setNewInstance(list)
       // Total is the sum of amount over all items, for example amounts 3 and 5 give "支付8声语币"; an
       // empty list shows 0.
       var amount=0
        for(bean in list ){
           amount+=bean.amount
        }
        tvPay?.text="支付${amount}声语币"
    }
    fun setTitle(title: String){
      tvTitle?.setText(title)
    }
    fun setSubTitle(subTitle: String){
        // The subtitle is made visible every time one is set.
        tvSubTitle?.visible()
        tvSubTitle?.setText(subTitle)
    }
}

/*
 * Check-in dialog that lists invited members and offers check-in, cancel and a page-switch icon.
 * setData stores the list, resets paging, shows the switch icon only above five members, styles
 * the check-in button from the entry whose user id matches the stored "USERID", and shows the full
 * list in a new SignUserAdapter. The switch icon then splits the stored list into pages of five
 * and cycles through them using currentPage. setTitle and setData only update views looked up in
 * initView, and skip them while those fields are still null. The callback gets 1 for check-in and
 * 0 for cancel, and only cancel dismisses.
 */
package com.aldafen.ssm.module.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.adapter.SignUserAdapter
import com.aldafen.ssm.module.home.net.bean.InviteCheckListResponse
import com.aldafen.ssm.module.home.net.bean.group.Member

class DialogInviteCheck(mContext: Context?, val callback: (Int) -> Unit) : BaseDialog(mContext),
    View.OnClickListener {
    private var ivChange: ImageView? = null
    private var tvTitle: TextView? = null
    /**
     * Counts page-switch taps; it starts at 1, so the first tap shows the second page of five.
     */
    var currentPage = 1
    private var mList: InviteCheckListResponse? = null
    private var rv: RecyclerView? = null
    private var tvSign: TextView? = null

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_payall_guide)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sign).setOnClickListener(this)
        ivChange = findViewById<ImageView>(R.id.iv_change)
        ivChange?.setOnClickListener(this)
        tvTitle = findViewById<TextView>(R.id.tv_location)
        rv = findViewById<RecyclerView>(R.id.rv_sign)
        tvSign = findViewById<TextView>(R.id.tv_sign)
    }

    fun setTitle(title: String) {
        tvTitle?.let {
            tvTitle!!.text = "已到达：${title}"
        }
    }

    fun setData(list: InviteCheckListResponse) {
        mList = list
        currentPage = 1
        // Seven members show the switch icon; exactly five hide it.
        if (list.size > 5) {
            ivChange?.visible()
        } else {
            ivChange?.gone()
        }
        list.forEach {
            val userId = it.user.userId
            // When no id is stored the default 0 is used, and if no member matches, the button
            // keeps its previous state.
            if (userId == SpUtils.getInt("USERID", 0)) {
                if (it.checkInIf) {
                    tvSign?.setTextColor(ContextCompat.getColor(context, R.color.color_384594))
                    tvSign?.setBackgroundResource(R.drawable.bg_invite_signed)
                    tvSign?.isEnabled = false
                    tvSign?.text = "已打卡"
                } else {
                    tvSign?.text = "打卡"
                    tvSign?.isEnabled = true
                    tvSign?.setBackgroundResource(R.drawable.bg_invite_sign)
                    tvSign?.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }
        if (rv != null) {
            // An empty list leaves any previous adapter in place.
            if (list.size > 0) {
                val adapter = SignUserAdapter()
                adapter.addData(list)
                rv!!.adapter = adapter
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sign -> {
                // Check-in leaves the dialog open; the callback's owner decides what happens next.
                callback(1)
            }

            R.id.tv_cancel -> {
                callback(0)
                dismiss()
            }

            R.id.iv_change -> {
                mList?.let {
                    val map = mutableMapOf<Int, MutableList<Member>>()
                    for (i in it.indices) {
                        // Integer division groups indices 0–4 under key 0, 5–9 under key 1, and so
                        // on.
                        val key = i / 5
                        if (map[key] == null) {
                            map[key] = mutableListOf<Member>()
                        }
                        map[key]!!.add(it[i])
                    }
                    if (rv != null) {
                        if (it.size > 0) {
                            val adapter = SignUserAdapter()
                            // With 12 members there are 3 pages: currentPage 1 and 2 show pages 1
                            // and 2, and 3 % 3 = 0 returns to the first. The size check above also
                            // keeps map.size above zero here.
                            adapter.setNewInstance(map[currentPage % map.size])
                            rv!!.adapter = adapter
                        }
                    }

                    // The counter advances even when the RecyclerView was not found.
                    currentPage++
                }

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * A full-width dialog anchored to the bottom that shows one of two lists in a single RecyclerView:
 * invited members through InviteAdapter or rewards received through GetGoodAdapter. initView
 * creates both adapters and one shared empty-state view. setList picks which adapter is attached
 * and sets the matching title. setInviteMember and setInviteMore replace each adapter's data. All
 * of these use safe calls on fields that initView fills, so calls made before initView do nothing.
 */
package com.aldafen.ssm.module.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.bean.InviteMemberInfo
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.adapter.GetGoodAdapter
import com.aldafen.ssm.module.adapter.InviteAdapter
import com.aldafen.ssm.module.ugsc.R

class DialogInviteDetail(context: Context) : BaseDialog(context) {
    companion object{
        /**
         * These codes are passed to setList. Any value other than DIALOG_INVITE_DETAIL, including
         * DIALOG_INVITE_MORE, selects the reward list.
         */
        const val DIALOG_INVITE_DETAIL = 3
        const val DIALOG_INVITE_MORE = 4
    }
    private var tvTitle:TextView? = null
    private var emptyView:View? = null
    private var rvInvite: RecyclerView? = null
    private var adapter: InviteAdapter? = null
    private var mAdapter: GetGoodAdapter? = null

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_invite_detail_layout)
        mWidthScale = 1.0f
        gravity = Gravity.BOTTOM
    }

    override fun initView() {
        tvTitle = findViewById(R.id.tv_invite_title)
        rvInvite = findViewById(R.id.rv_invite)
        // The empty view is inflated with no parent and kept detached so that an adapter can host
        // it. The same instance is later handed to whichever adapter setList attaches.
        emptyView = LayoutInflater.from(context).inflate(R.layout.list_no_data_view, null, false)
        val tvDesc = emptyView?.findViewById<TextView>(R.id.desc)
        tvDesc?.text = "暂无数据"
        // The dialog is navy in either theme, so its empty text keeps the light colour.
        tvDesc?.setTextColor(context.getColor(R.color.common_text_on_dark))
        adapter = InviteAdapter()
        mAdapter = GetGoodAdapter()
    }

    /**
     * This can be called again to switch lists. Each call swaps the RecyclerView's adapter, and
     * neither adapter's data is touched.
     */
    fun setList(type:Int){
        if (type == DIALOG_INVITE_DETAIL){
            rvInvite?.adapter = adapter
            tvTitle?.text = "邀请明细"
            if (emptyView != null){
                adapter?.setEmptyView(emptyView!!)
            }
        }else {
            tvTitle?.text = "已获奖品"
            rvInvite?.adapter = mAdapter
            if (emptyView != null){
                mAdapter?.setEmptyView(emptyView!!)
            }
        }

    }

    fun setInviteMember(inviteMemberList:ArrayList<InviteMemberInfo>?){
        // This replaces the member adapter's list even while the reward adapter is the one shown,
        // so data can be loaded before or after setList.
        adapter?.setNewInstance(inviteMemberList)
    }

    fun setInviteMore(inviteMemberList:ArrayList<RewardInfo>?){
        mAdapter?.setNewInstance(inviteMemberList)
    }

}

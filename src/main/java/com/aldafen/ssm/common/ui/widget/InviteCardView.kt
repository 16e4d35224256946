/*
 * Renders an invitation card as a RelativeLayout that inflates one fixed layout, caches its child
 * views and is then filled by two independent calls. setInviteData fills pay mode, group size,
 * place and time, and chooses the join button's image, enabled state and the flag passed to
 * onInviteClick. setData splits members by gender into two percentages and breaks the member list
 * into pages of five, which the next-page button cycles through. Clicks read onInviteClick when
 * they happen, so the callback can be assigned before or after the data is set.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setGone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.bean.PostInviationListBeanItem
import com.aldafen.ssm.common.ui.adapter.DetailsUserProfileListAdapter
import com.aldafen.ssm.common.ui.comment.InviteInfo

class InviteCardView : RelativeLayout {
    companion object {
        val CANJOININVITE = 0 //可以加入
        val JOININVITED = 1 //已加入，进入聊天

    }

    private var ivInvite: ImageView? = null
    private var tvPay: TextView? = null
    private var tv_people: TextView? = null
    private var homeDefaultInvitationTime: TextView? = null


    // ================================布局 =============================
    private var rv: RecyclerView? = null
    private var mProfileAdapter: DetailsUserProfileListAdapter? = null
    private var tvManSeek: TextView? = null
    private var tvWomanSeek: TextView? = null
    private var llMember: LinearLayout? = null
    private var ivNextPage: ImageView? = null
    private var ivMiddleHeadConver: SimpleDraweeView? = null
    private var tvName: TextView? = null
    private var tvNoMember: TextView? = null
    private var homeDefaultInvitationLoaction: TextView? = null


    /**
     * Receives CANJOININVITE or JOININVITED from the join button; the default does nothing.
     */
    var onInviteClick: (type: Int) -> Unit = {}

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Every constructor ends here. The inflate call attaches the layout's children to this view,
     * so the findViewById lookups that follow only work after it.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflate the layout for the view
        LayoutInflater.from(context).inflate(R.layout.view_invite_card_view, this, true)
        ivInvite = this.findViewById(R.id.iv_join_invite)
        tvPay = this.findViewById(R.id.tv_pay)
        tv_people = this.findViewById(R.id.tv_people)
        homeDefaultInvitationTime = this.findViewById(R.id.tv_time)

        rv = this.findViewById(R.id.home_details_ic_rc)
        tvManSeek = this.findViewById(R.id.tv_man_seek)
        tvWomanSeek = this.findViewById(R.id.tv_woman_seek)
        llMember = this.findViewById(R.id.ll_member)
        ivNextPage = this.findViewById(R.id.iv_next_page)
        ivMiddleHeadConver = this.findViewById(R.id.iv_middle_head_conver)
        tvName = this.findViewById(R.id.tv_name)
        tvNoMember = this.findViewById(R.id.tv_no_member)
        homeDefaultInvitationLoaction = this.findViewById(R.id.tv_invite_address)
    }

    /**
     * 显示,隐藏 加入 聚会的图标
     */
    fun showIniviteLabel(isVisble: Int) {
        // Takes a View visibility constant such as View.VISIBLE and applies it unchanged.
        ivInvite?.visibility = isVisble
    }

    fun setInviteData(bean: InviteInfo?) {
        if (bean?.payMode != null && bean.payMode!!.isNotEmpty()) {
            tvPay?.text = "付费方式：" + (bean?.payMode ?: "")
            tvPay?.visible()
        } else {
            tvPay?.invisible()
        }

        if (bean?.members != null) {
            // Shows a range whose lower bound is always 2 and whose upper bound is the members
            // value.
            tv_people?.text = "[小聚·2-" + (bean?.members ?: "") + "人]"
            tv_people?.visible()
        } else {
            tv_people?.invisible()
        }

        homeDefaultInvitationLoaction?.text = "${bean?.inviteLocation}"
        homeDefaultInvitationTime?.text = "${bean?.inviteBeginEndDate}"

        if (bean != null) {
            // 加入状态
            var flag = CANJOININVITE
            if (bean.joinedIf) {
                ivInvite?.setBackgroundResource(R.mipmap.icon_join_chat)
                flag = JOININVITED
                ivInvite?.setEnabled(true)
            } else {
                if (bean.canJoin) {
                    ivInvite?.setBackgroundResource(R.mipmap.icon_join_invite)
                    ivInvite?.setEnabled(true)
                } else {
                    ivInvite?.setEnabled(false)
                    // 已经满啦
                    ivInvite?.setBackgroundResource(R.mipmap.icon_join_full)
                }
            }

            // The listener captures this call's flag. It is installed only for a non-null bean, so
            // a null bean leaves any earlier listener in place.
            ivInvite?.setOnSingleClickListener {
                onInviteClick.invoke(flag)
            }
        }
    }


    fun setData(bean: PostInviationListBean) {
        val size = bean.size
        // The two views get opposite conditions, so the empty-state text and the member row always
        // switch in opposite directions.
        tvNoMember?.setGone((size) > 0)
        llMember?.setGone((size) <= 0)

        var w = 0
        var m = 0
        // Only the exact gender string compared here counts as a man. Every other value, including
        // empty, counts as a woman.
        for (data in bean) {
            if (data.user.gender == "男") {
                m++
            } else {
                w++
            }
        }


        // The two shares are computed separately. The man share is truncated, while the woman
        // share goes through AppUtils.getDfPEN(), or "0" if that is null. With 1 man of 3, the man
        // share shows "33%".
        val jf: String = if (size != 0) {
            AppUtils.getDfPEN()?.format((w / size.toDouble()) * 100) ?: "0"
        } else {
            ("0")
        }
        // When size is 0, the division yields NaN and toInt() turns it into 0, so the text reads
        // "0%".
        val p = (m / size.toDouble() * 100).toInt()
        tvManSeek?.text = "$p%"
        tvWomanSeek?.text = "$jf%"

        //数据匹配
        val temp = mutableListOf<PostInviationListBeanItem>()
        for (data in bean) {
            temp.add(data)

        }

        // The button is shown only when there is more than one page, which means more than five
        // members.
        ivNextPage?.setVisible(temp.size > 5)


        // 每 5 个成员分为一页
        val listMap = HashMap<Int, MutableList<PostInviationListBeanItem>>()
        for (i in 0 until temp.size) {
            // Index i goes to page i / 5. With 12 members, pages 0, 1 and 2 hold 5, 5 and 2
            // members.
            val group = listMap.computeIfAbsent(i / 5) { mutableListOf() }
            group.add(temp[i])
        }
        //数据源列表
        mProfileAdapter = DetailsUserProfileListAdapter()
        rv?.adapter = mProfileAdapter
        // Starts at 1 because page 0 is shown first. With 3 pages, clicks show page 1, then page
        // 2, then page 0 again, because of the modulo.
        var currentPage = 1

        ivNextPage?.setOnSingleClickListener {

            mProfileAdapter?.setNewInstance(listMap[currentPage % listMap.size])
            currentPage++

        }

        // At first only group 0 is shown.
        mProfileAdapter?.setNewInstance(listMap[0])
    }

}

/*
 * Binds each system-message Content row for a BaseQuickAdapter list and routes taps on its detail
 * row to other screens. convert first fills the time, title and body text and shows an audit
 * reason only when one is present. It then decides, through three passes in a fixed order, whether
 * the detail row and its divider line show: a default of hidden, a bizType switch that shows them,
 * a link check that can hide them again, and a share-type switch gated on a non-empty targetId.
 * The click listener switches on the same bizType codes to pick a route, and the companion
 * constants name the extras sent to the profile-edit screen.
 */
package com.aldafen.ssm.module.message.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.di.bean.Content

/**
 * Each row inflates message_system_item; the item type is Content, whose bizType code drives both
 * visibility and navigation.
 */
class SystemMessageAdapter :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.message_system_item) {


    /**
     * Holders are recycled, so every view touched here is set on both paths of each branch;
     * otherwise a reused row would keep the reason text, visibility or click target of an earlier
     * item.
     */
    override fun convert(holder: BaseViewHolder, item: Content) {
        val ll_detail = holder.getView<LinearLayout>(R.id.ll_detail)
        val iv_line = holder.getView<ImageView>(R.id.iv_line)
        // The divider is shown here but hidden again below; the later visibility passes decide its
        // final state.
        iv_line.visible()
        holder.setText(R.id.tv_time, item.publishTime)
            .setText(R.id.tv_title_notify, item.title)
            .setText(R.id.tv_title, item.content)
        val tv_reason = holder.getView<TextView>(R.id.tv_reason)
        // The reason shows only when extraInfo exists and auditReason is neither null nor empty;
        // an empty string counts as absent.
        if (item.extraInfo != null && !item.extraInfo.auditReason.isNullOrEmpty()) {
            tv_reason.visible()
            tv_reason.text = item.extraInfo.auditReason ?: ""
        } else {
            // Clearing the text as well as hiding it stops a recycled row from briefly showing the
            // previous item's reason.
            tv_reason.text = ""
            tv_reason.gone()
        }
        // Default state before the switches: detail row and divider both gone, so any bizType not
        // matched below, such as TYPE_TAG_VIOLATION, keeps them hidden.
        holder.setGone(R.id.ll_detail, true);
        holder.setGone(R.id.iv_line, true);
        val tv_fix = holder.getView<TextView>(R.id.tv_fix)
        // Label and tertiary theme color are reset on each bind, since the same TextView may have
        // been styled for another item.
        tv_fix.text = "查看详情"
        tv_fix.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary))
        // First visibility pass: system, intro, avatar, nickname and reward messages always get a
        // tappable detail row, before the link check below can remove it.
        when (item.bizType) {
            Content.BizTypeEnum.TYPE_SYSTEM.code -> {
                holder.setVisible(R.id.ll_detail, true);
                holder.setVisible(R.id.iv_line, true);

            }
            Content.BizTypeEnum.TYPE_INTRO_VIOLATION.code -> {
                holder.setVisible(R.id.ll_detail, true);
                holder.setVisible(R.id.iv_line, true);
            }
            Content.BizTypeEnum.TYPE_AVATAR_VIOLATION.code -> {
                holder.setVisible(R.id.ll_detail, true);
                holder.setVisible(R.id.iv_line, true);
            }
            Content.BizTypeEnum.TYPE_NICKNAME_VIOLATION.code -> {
                holder.setVisible(R.id.ll_detail, true);
                holder.setVisible(R.id.iv_line, true);
            }
            Content.BizTypeEnum.TYPE_REWARD.code -> {

                holder.setVisible(R.id.ll_detail, true);
                holder.setVisible(R.id.iv_line, true);
            }
        }
        if (item.type == "官方通知" || item.bizType == Content.BizTypeEnum.TYPE_SYSTEM.code) {
            if (item.link.isNullOrEmpty() || !item.link.startsWith("http")) {
                ll_detail.gone()
                // The divider becomes invisible rather than gone, so it keeps its layout space
                // while the detail row collapses.
                iv_line.invisible()
            }
        }
        // Third pass for share A and share B messages: the detail row shows only when
        // extraInfo.targetId is non-empty, because the click routes below need that id or return
        // nothing for an empty one.
        when (item.bizType) {
            Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_FAILURE.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }

            }
            Content.BizTypeEnum.TYPE_SHARE_A_WORK_FAILURE.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }

            }
            Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_PAYING.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_SELECTING.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_CONTACT.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_A_WORK_CONTACT.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_FAILURE.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_START_FAILURE.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_START_SUCCESS.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_SPONSOR.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
            Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_SPONSOR_CANCEL.code -> {
                if (!item.extraInfo.targetId.isNullOrEmpty()){
                    iv_line.visible()
                    ll_detail.visible()
                }
            }
        }


        // The listener is replaced on every bind and captures this item, tv_fix, ll_detail and
        // iv_line, so a tap always acts on the item last bound to the row.
        holder.getView<LinearLayout>(R.id.ll_detail).setOnClickListener {
            when (item.bizType) {
                // Opens the in-app browser with link under the "url" key; a null link is passed as
                // an empty string, although the link check above hides the row unless the link
                // starts with "http".
                Content.BizTypeEnum.TYPE_SYSTEM.code -> {
                    tv_fix.text = "查看详情"
                    tv_fix.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary))
                    aRouterJump("/module_home/BrowserActivity", "url", item.link ?: "")
                }
                Content.BizTypeEnum.TYPE_INTRO_VIOLATION.code -> {
                    // Sends TYPE with value "2" and an empty UPDATESLOGAN, so the target screen
                    // gets no previous signature text.
                    ARouter.getInstance()
                    .build("/module_my/ModifyPersonalInformationActivity")  //我的模块:修改个人信息
                    .withString(TYPE, TYEP_UPDATESOLOGEN)//签名标识2
                    .withString(UPDATESLOGAN, "")
                        .navigation()//修改前的签名
                }
                Content.BizTypeEnum.TYPE_AVATAR_VIOLATION.code -> {
                   aRouterJump("/module_my/MyEditInfoActivity")//编辑资料
                }
                Content.BizTypeEnum.TYPE_NICKNAME_VIOLATION.code -> {
                    // When receiver or its nickname is null, an empty string is what the page
                    // receives.
                    ARouter.getInstance()
                        .build("/module_my/ModifyPersonalInformationActivity")  //我的模块:修改个人信息
                        .withString(TYPE, TYPE_UPDATENAME)//昵称标识1
                        .withString(UPDATENAME, item.receiver?.nickname?.toString() ?: "")//修改前的昵称
                        .navigation()
                }
                // No action on tap; this type is also not shown by any visibility pass, so its
                // detail row is normally hidden.
                Content.BizTypeEnum.TYPE_TAG_VIOLATION.code -> {
                }
                Content.BizTypeEnum.TYPE_REWARD.code -> {
                    // The reward id is turned into a string through a template and sent under the
                    // "key" extra.
                    aRouterJump("/module_my/RewardDetailActivity", "key", "${item.extraInfo.rewardId}")
                }
                // Share A route pattern: with a non-empty targetId, deleteIf == true opens the
                // empty-detail screen; false or null opens MyShareActivity. Appeal failure opens
                // page index 0.
                Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_FAILURE.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            ARouter.getInstance()
                                .build("/module_share/MyShareActivity")
                                .withInt("my_page_page_index", 0)
                                .navigation()
                        }

                    }
                }
                Content.BizTypeEnum.TYPE_SHARE_A_WORK_FAILURE.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            // Work failure opens MyShareActivity on page index 1 instead of 0.
                            ARouter.getInstance()
                                .build("/module_share/MyShareActivity")
                                .withInt("my_page_page_index", 1)
                                .navigation()
                        }
                    }
                }
                Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_PAYING.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            // Paying status goes to the same page index 0 as appeal failure.
                            ARouter.getInstance()
                                .build("/module_share/MyShareActivity")
                                .withInt("my_page_page_index", 0)
                                .navigation()
                        }
                    }
                }
                Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_SELECTING.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        //分享A跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            // Selecting, contact and work-contact types go straight to the share A
                            // screen for targetId instead of the MyShareActivity list.
                            RouterHelper.toShareA(item.extraInfo.targetId)
                        }
                    }
                }
                Content.BizTypeEnum.TYPE_SHARE_A_APPEAL_CONTACT.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        //分享A跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            RouterHelper.toShareA(item.extraInfo.targetId)
                        }
                    }
                }
                Content.BizTypeEnum.TYPE_SHARE_A_WORK_CONTACT.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        //分享A跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            RouterHelper.toShareA(item.extraInfo.targetId)
                        }
                    }
                }
                // Share B pattern: the same deleteIf check, but the live case marks the divider
                // and detail row visible before RouterHelper.toShareB opens the item for targetId.
                Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_FAILURE.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){

                        //分享B跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            iv_line.visible()
                            ll_detail.visible()
                            RouterHelper.toShareB(item.extraInfo.targetId)
                        }
                    }
                }

                // Start-failure follows the share B pattern unchanged.
                Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_START_FAILURE.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        //分享B跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            iv_line.visible()
                            ll_detail.visible()
                            RouterHelper.toShareB(item.extraInfo.targetId)
                        }
                    }
                }
                // Start-success follows the share B pattern unchanged.
                Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_START_SUCCESS.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        //分享B跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            iv_line.visible()
                            ll_detail.visible()
                            RouterHelper.toShareB(item.extraInfo.targetId)
                        }
                    }
                }
                // Sponsor follows the share B pattern unchanged.
                Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_SPONSOR.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){

                        //分享B跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            iv_line.visible()
                            ll_detail.visible()
                            RouterHelper.toShareB(item.extraInfo.targetId)
                        }
                    }
                }
                // Sponsor-cancel follows the share B pattern; an empty targetId makes the tap do
                // nothing, matching the hidden row from the third pass.
                Content.BizTypeEnum.TYPE_SHARE_B_APPEAL_SPONSOR_CANCEL.code -> {
                    if (!item.extraInfo.targetId.isNullOrEmpty()){
                        //分享B跳转
                        if (item.deleteIf==true){
                            aRouterJump("/module_ugsc/DetailEmptyActivity")

                        }else {
                            iv_line.visible()
                            ll_detail.visible()
                            RouterHelper.toShareB(item.extraInfo.targetId)
                        }
                    }
                }
            }


        }

    }
    /**
     * Extra keys and values for ModifyPersonalInformationActivity: TYPE carries "1" for a nickname
     * edit or "2" for a signature edit, and UPDATENAME or UPDATESLOGAN carries the previous value.
     */
    companion object{
        const val TYPE="TYPE"
        /**
         * Sent when the nickname-violation row is tapped.
         */
        const val TYPE_UPDATENAME="1"
        /**
         * Sent when the intro-violation row is tapped; the name is used as it stands by the click
         * handler.
         */
        const val TYEP_UPDATESOLOGEN="2"
        const val UPDATESLOGAN="UPDATESLOGAN"
        const val UPDATENAME="UPDATENAME"
    }
}

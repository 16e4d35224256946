/*
 * Renders one live-chat message into a single text view of a recycled list row. bind tags the view
 * with the message, resets the default bubble and picks a path by message type: "7" goes to the
 * system renderer, "SEND_GIFT" to the gift renderer, and anything else to the plain renderer.
 * System messages get a localized badge label in front of the content and lose any click listener.
 * Other messages are built by RichTextParse, and a tap sends the sender's user id to the listener.
 * release drops the holder's references, and bind must not run after it.
 */
package com.aldafen.ssm.module.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.common.ui.span.CustomBackgroundSpan;
import com.aldafen.ssm.common.ui.widget.AlineCenterImageSpan;
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.IMsgContent;
import com.aldafen.ssm.module.live.bean.LiveChatMessage;
import com.aldafen.ssm.module.live.bean.MsgContent;
import com.aldafen.ssm.module.live.interfaces.OnItemClickLitener;
import com.aldafen.ssm.module.live.utils.RichTextParse;

public class ChatViewHolder extends RecyclerView.ViewHolder {

    /**
     * The one text view that shows every kind of message; each render path replaces its text and
     * click listener, because a recycled row still carries what the previous message set.
     */
    private AppCompatTextView userMsg;
    private Context context;
    /**
     * Receives the sender's user id when a non-system message is tapped; release nulls it, which
     * is why the click lambdas check it first.
     */
    private OnItemClickLitener listener;
    private AlineCenterImageSpan imageSpan;

    /**
     * Built once per holder from the listener and released along with the holder.
     */
    private NoLineClickSpan noLineClickSpan;
    public ChatViewHolder(View view, OnItemClickLitener listener) {
        super(view);
        this.listener = listener;
        context = view.getContext();
        userMsg = (AppCompatTextView) view.findViewById(R.id.livechat_msg_content);
        noLineClickSpan = new NoLineClickSpan(listener);

    }


    /**
     * Drops the view, listener and context so a detached holder keeps no reference to them;
     * calling bind afterwards would dereference the null userMsg and context.
     */
    public void release(){
        if(imageSpan != null){
            imageSpan.release();
        }

        userMsg = null;
        listener = null;
        context = null;

        if(noLineClickSpan != null){
            noLineClickSpan.release();
        }
    }

    /**
     * Only the exact type "SEND_GIFT" goes to the gift renderer; every other type, "CHAT"
     * included, goes to the plain renderer with isSysMsg false. getMsgType must be non-null, since
     * equals is called on it.
     */
    private void showNormalMsg(LiveChatMessage msg) {
        if (msg != null) {
            if (msg.getMsgType().equals("SEND_GIFT")) {
                showGiftMsg(msg);
            } else {
                showBaseMsg(msg, false);
            }
        }

    }


    /**
     * A null message leaves the row as its previous bind left it. The background is reset first so
     * each message starts from the default bubble before any renderer runs.
     */
    public void bind(LiveChatMessage msg) {
        if (msg != null) {
            userMsg.setTag(msg);
            userMsg.setBackgroundResource(R.drawable.live_chat_default_bubble_bg);
            if (msg.getMsgType().equals("7")) {
                showSystemTypeMsg(msg);
            } else {
                showNormalMsg(msg);
            }
        }

    }

    /**
     * Looks up a resource color for the message type into msg_color, then renders through
     * showBaseMsg with isSysMsg true, which sets the text color from the theme.
     */
    private void showSystemTypeMsg(LiveChatMessage msg) {
        if (msg != null) {
            String msgType = msg.getMsgType();
            int msg_color = context.getResources().getColor(R.color.color_CCFFFFFF);
            // Several types share the purple color; "306" falls through to "LIVING_FOLLOW", so
            // both get yellow, and unmatched types keep the default color.
            switch (msgType) {
                case  "WARNING":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
                case  "KICK_OUT_ROOM":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
                case "306":
                case "LIVING_FOLLOW":
                    msg_color = context.getResources().getColor(R.color.live_yellow);
                    break;
                case "312":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
                case "BAN_USER":
                    msg_color = context.getResources().getColor(R.color.color_F5BF80);
                    break;
                case "300":
                    msg_color = context.getResources().getColor(R.color.white);
                    break;
                case "301":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
                case "303":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
                case "304":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
                case "305":
                    msg_color = context.getResources().getColor(R.color.livechat_system_red);
                    break;
                case "310":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
                case "313":
                    msg_color = context.getResources().getColor(R.color.livechat_system_purple);
                    break;
            }

            showBaseMsg(msg, true);




        }

    }

    private void showBaseMsg(LiveChatMessage msg, boolean isSysMsg) {
        if (isSysMsg) {
            userMsg.setTextColor(ThemeKtx.INSTANCE.getThemeColor(context, R.attr.skin_text_live_msg_content));

            // The text is the localized label, one space, then the raw content; for example, a
            // 6-character label gets the badge span over indexes 0 to 6, and the space after it
            // stays unstyled.
            String notificationStr = context.getString(R.string.live_txt_notification);
            String resultMsg = notificationStr + " " + msg.getMsgContent();


            SpannableString spannableString = new SpannableString(resultMsg);

            // The background span draws the themed tag shape behind the label only, with white
            // text; INCLUSIVE_INCLUSIVE makes it grow over text inserted at either edge of the
            // label.
            spannableString.setSpan(new CustomBackgroundSpan(ThemeKtx.INSTANCE.getThemeShape(context, R.attr.skin_color_live_msg_tag, R.dimen.dp_15), context.getColor(R.color.white), context.getResources().getDimensionPixelSize(R.dimen.dp_8)),
                    0, notificationStr.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            userMsg.setText(spannableString);
            // System rows are not tappable, so the listener left by a previous bind of this
            // recycled view is removed.
            userMsg.setOnClickListener(null);
        } else {


            // A message with no content object returns early and leaves whatever text the view
            // showed before.
            if (msg.getMsg() == null) {
                return;
            }
            IMsgContent imsg = msg.getMsg();
            // Only MsgContent is rendered; any other IMsgContent leaves the view untouched.
            if (imsg instanceof MsgContent) {


                MsgContent msgContent = (MsgContent) imsg;
                userMsg.setText("");
                // The second argument tells the parser whether the type is exactly "CHAT"; the
                // name and content colors come from the current theme.
                SpannableStringBuilder sps = RichTextParse.parseTextMsg(msgContent, "CHAT".equals(msg.getMsgType()), ThemeKtx.INSTANCE.getThemeColor(context, R.attr.skin_text_live_msg_name),ThemeKtx.INSTANCE.getThemeColor(context, R.attr.skin_text_live_msg_content));
                userMsg.setText(sps, TextView.BufferType.SPANNABLE);
                // LinkMovementMethod lets clickable spans inside the parsed text take their own
                // taps, apart from the whole-view listener set below.
                userMsg.setMovementMethod(LinkMovementMethod.getInstance());
                // The lambda captures this message's content, so a tap reports the user id of the
                // message bound at that moment.
                userMsg.setOnClickListener((v)->{
                        if (listener != null) {
                            L.e("msg" + msg);
                            listener.onItemClick(msgContent.getUserId());
                        }



                    // Passes every tap to the analytics helper, whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }


    }


    /**
     * Returns when getMsgContent is null, then renders through the gift parser with the theme's
     * name color; the text is cleared and the result appended.
     */
    private void showGiftMsg(LiveChatMessage msg) {
        if (msg.getMsgContent() == null) {
            return;
        }

        IMsgContent imsg = msg.getMsg();
        if (imsg instanceof MsgContent) {
            MsgContent msgContent = (MsgContent) imsg;
            userMsg.setText("");
            SpannableStringBuilder sps = RichTextParse.parseGiftMsg(msgContent, ThemeKtx.INSTANCE.getThemeColor(context, R.attr.skin_text_live_msg_name));
            userMsg.append(sps);
            userMsg.setMovementMethod(LinkMovementMethod.getInstance());
            // Taps behave as on plain messages: the sender id goes to the listener and the click
            // is tracked.
            userMsg.setOnClickListener((v)->{
                    if (listener != null) {
                        L.e("msg" + msg);
                        listener.onItemClick(msgContent.getUserId());
                    }



                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }








}

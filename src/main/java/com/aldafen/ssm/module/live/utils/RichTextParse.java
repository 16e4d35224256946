/*
 * Turns chat message data into colored SpannableStringBuilder text for TextViews. parseTextMsg and
 * parseGiftMsg color the nickname and body of a single MsgContent. The parse overloads walk a list
 * of RichMessage segments in order, appending each segment and coloring it with its own color.
 * They record the builder length before each append so every span covers just that segment. Two
 * overloads also reserve a two-space placeholder for a gift image loaded through Phoenix, and
 * attach an LHImageSpan to it when the bitmap callback delivers.
 */
package com.aldafen.ssm.module.live.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.Phoenix;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveGiftInfo;
import com.aldafen.ssm.module.live.bean.MsgContent;
import com.aldafen.ssm.module.live.bean.RichMessage;
import com.aldafen.ssm.module.live.emoji.LHImageSpan;

import java.util.ArrayList;

/**
 * Has no state; every method builds and returns a fresh builder per call.
 */
public class RichTextParse {

    /**
     * Returns an empty builder when msg is null. With showName, nickname "Tom" and text "hi" give
     * "Tom: hi", with nameColor on 0–5 and msgColor on 5–7.
     */
    public static SpannableStringBuilder parseTextMsg(MsgContent msg, boolean showName, int nameColor, int msgColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (msg != null) {
            String text = msg.getText();
            if (showName) {
                String name = msg.getNickname() + ": ";
                builder.append(name);
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(nameColor),
                        0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(msgColor),
                        name.length(), name.length() + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without the name prefix, the body alone is painted in nameColor, not msgColor.
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(nameColor),
                        0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * Colors the whole message text with msgColor, so msg and its text must be non-null.
     */
    public static SpannableStringBuilder parseGiftMsg(MsgContent msg, int msgColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg.getText());
        // Empty text skips setSpan and yields an empty builder with no span.
        if (!msg.getText().isEmpty())
            builder.setSpan(new ForegroundColorSpan(msgColor),
                    0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Builds every segment first and sets the TextView once at the end. An exception, such as an
     * unparsable color, leaves the view's existing text untouched.
     */
    public static void parse(TextView tv, ArrayList<RichMessage> mlist, boolean showunderline, boolean clickable) {
        try {

            SpannableStringBuilder sb = new SpannableStringBuilder();

            for (RichMessage i : mlist) {
                // l is the segment's start offset before appending, so the span covers [l, l +
                // content.length()). For example, a second segment after "ab" starts at 2.
                int l = sb.length();

                if ("text".equals(i.getType())) {
                    String content = i.getContent();
                    sb.append(content);

                    String color = i.getColor();
                    // Text segment colors are expected to include the leading '#', e.g. "#FF0000".
                    // A missing color falls back to white.
                    if (TextUtils.isEmpty(color)) color = "#FFFFFF";

                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            l, l + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("icon_gift".equals(i.getType())) {
                    // 礼物图标在此不显示
                } else if ("clickable".equals(i.getType())) {
                    // When clickable is false, clickable segments are skipped entirely, so they
                    // add no characters and leave later offsets unaffected.
                    if (clickable) {
                        String content = i.getContent();
                        sb.append(content);

                        String color = i.getColor();
                        // Clickable segment colors are stored without '#'. One is prepended below,
                        // so the fallback here is "FFFFFF" rather than "#FFFFFF".
                        if (TextUtils.isEmpty(color)) color = "FFFFFF";

                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#" + color)),
                                l, l + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tv.setText(sb);
        } catch (Exception e) {
            // 防闪退
        }

    }

    /**
     * Appends only "text" segments. If an exception occurs, it returns the partial builder built
     * up to the failing segment.
     */
    public static SpannableStringBuilder parse(Context mContext,  ArrayList<RichMessage> mlist, int mWidth, boolean show) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        try {

            for (RichMessage i : mlist) {
                int l = sb.length();
                if ("text".equals(i.getType())) {
                    String content = i.getContent();
                    sb.append(content);

                    String color = i.getColor();
                    if (TextUtils.isEmpty(color)) color = "#FFFFFF";

                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            l, l + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("icon_gift".equals(i.getType())) {
                    // 礼物图标在此不显示
                }
            }

        } catch (Exception e) {
            // 防闪退
        }

        return sb;
    }

    /**
     * Image segments take their picture from the gift looked up by giftId, not from the segment's
     * own content. Text segments are handled as in the other overloads.
     */
    public static SpannableStringBuilder parse(Context mContext,  ArrayList<RichMessage> mlist, int mWidth, int giftId) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        try {

            for (RichMessage i : mlist) {
                int l = sb.length();
                if ("text".equals(i.getType())) {
                    String content = i.getContent();
                    sb.append(content);

                    String color = i.getColor();
                    if (TextUtils.isEmpty(color)) color = "#FFFFFF";

                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            l, l + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("img".equals(i.getType())) {
                    LiveGiftInfo gift = LiveGiftUtils.get().getGift(giftId);
                    if (gift != null && !TextUtils.isEmpty(gift.giftUrl)) {
                        // Two spaces serve as the placeholder that the image span will replace
                        // visually. The span covers [l, l + 2).
                        sb.append("  ");

                        // A synchronous disk-cache check chooses between loadLocalDiskCache and a
                        // normal load. Both branches register the same callback, sized mWidth by
                        // mWidth.
                        if (Phoenix.isInDiskCacheSync(Uri.parse(gift.giftUrl))) {
                            Phoenix.with(mContext)
                                    .setUrl(gift.giftUrl)
                                    .setWidth(mWidth)
                                    .setHeight(mWidth)
                                    .setResult(bitmap -> {
                                        // The callback adds the span to the same builder whenever
                                        // it runs, possibly after this method has returned it.
                                        // Because each segment captures its own l, every image
                                        // lands on its own placeholder.
                                        LHImageSpan imageSpan = new LHImageSpan(mContext, bitmap, mWidth);
                                        sb.setSpan(imageSpan, l, l + "  ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }).loadLocalDiskCache();

                        } else {
                            Phoenix.with(mContext)
                                    .setUrl(gift.giftUrl)
                                    .setWidth(mWidth)
                                    .setHeight(mWidth)
                                    .setResult(bitmap -> {
                                        LHImageSpan imageSpan = new LHImageSpan(mContext, bitmap, mWidth);
                                        sb.setSpan(imageSpan, l, l + "  ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }).load();
                        }
                    } else {
                        //礼物不存在或图片url为空
                        String errorGift = i.getContent();
                        // When the gift is unknown or has no URL, the segment's text is shown
                        // instead, colored livechat_system_horn, and an empty content adds
                        // nothing.
                        if (!TextUtils.isEmpty(errorGift)) {
                            sb.append(errorGift);
                            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.livechat_system_horn)), l, l + errorGift.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // 防闪退
        }

        return sb;
    }

    /**
     * Here an "img" segment's content is itself the image URL, so no gift lookup is needed.
     */
    public static SpannableStringBuilder parse(Context mContext,  ArrayList<RichMessage> mlist, int mWidth) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        try {

            for (RichMessage i : mlist) {
                int l = sb.length();
                if ("text".equals(i.getType())) {
                    String content = i.getContent();
                    sb.append(content);

                    String color = i.getColor();
                    if (TextUtils.isEmpty(color)) color = "#FFFFFF";

                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            l, l + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("img".equals(i.getType())) {
                    String gift = i.getContent();
                    if (gift != null && !TextUtils.isEmpty(gift)) {
                        // Reserves the same two-space placeholder used by the giftId overload, so
                        // later segments start two characters further on.
                        sb.append("  ");
                        // As in the giftId variant, a cached URL is read from local disk and any
                        // other URL goes through a normal load.
                        if (Phoenix.isInDiskCacheSync(Uri.parse(gift))) {
                            Phoenix.with(mContext)
                                    .setUrl(gift)
                                    .setWidth(mWidth)
                                    .setHeight(mWidth)
                                    .setResult(bitmap -> {
                                        // The span is attached through the captured builder and
                                        // offset once the bitmap arrives.
                                        LHImageSpan imageSpan = new LHImageSpan(mContext, bitmap, mWidth);
                                        sb.setSpan(imageSpan, l, l + "  ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }).loadLocalDiskCache();
                        } else {
                            Phoenix.with(mContext)
                                    .setUrl(gift)
                                    .setWidth(mWidth)
                                    .setHeight(mWidth)
                                    .setResult(bitmap -> {
                                        LHImageSpan imageSpan = new LHImageSpan(mContext, bitmap, mWidth);
                                        sb.setSpan(imageSpan, l, l + "  ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }).load();
                        }
                    }else{
                        //礼物图片url为空
                        String errorGift = i.getContent();
                        if (!TextUtils.isEmpty(errorGift)) {
                            sb.append(errorGift);
                            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.livechat_system_horn)), l, l + errorGift.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // 防闪退
        }

        // Returns the builder immediately; image spans may still be pending at that point.
        return sb;
    }


}

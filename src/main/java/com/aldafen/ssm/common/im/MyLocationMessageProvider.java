/*
 * Renders location chat messages as a thumbnail with a name line and a detail line, opens a map
 * screen when one is tapped, and gives the one-line summary for conversation lists. The
 * constructor sets the thumbnail size from integer resources. Binding applies that size to the
 * image, the name text and the outer frame. Binding, clicking and the summary all split the poi on
 * commas the same way: the first part is the name and the second is the detail.
 */
package com.aldafen.ssm.common.im;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.common.R;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.widget.RCMessageFrameLayout;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.location.provider.LocationMessageItemProvider;

import java.util.List;

public class MyLocationMessageProvider extends BaseMessageItemProvider<LocationMessage> {
    private static final String TAG = LocationMessageItemProvider.class.getSimpleName();

    /**
     * Sizes are stored doubled and halved before pixel conversion, so these defaults give 204 by
     * 120 dp.
     */
    private static int THUMB_WIDTH = 204*2;
    private static int THUMB_HEIGHT = 120*2;

    public MyLocationMessageProvider() {
        // No bubble background is drawn around this item, but the read state is still shown.
        this.mConfig.showReadState = true;
        this.mConfig.showContentBubble = false;
        Context context = IMCenter.getInstance().getContext();
        if (context != null) {
            Resources r = context.getResources();

            try {
                // An undefined resource name makes getIdentifier return 0, so getInteger throws
                // NotFoundException; that is caught and the previous values stay. The fields are
                // static, so every new provider overwrites the size for all instances.
                THUMB_WIDTH = r.getInteger(r.getIdentifier("rc_location_thumb_width", "integer", context.getPackageName()));
                THUMB_HEIGHT = r.getInteger(r.getIdentifier("rc_location_thumb_height", "integer", context.getPackageName()));
            } catch (Resources.NotFoundException exception) {
                exception.printStackTrace();
            }

        }
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(com.aldafen.ssm.common.R.layout.rc_item_location_message, null);
        ViewHolder viewHolder = new ViewHolder(parent.getContext(), view);
        return viewHolder;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, LocationMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Uri uri = content.getImgUri();
        RLog.d(TAG, "uri = " + uri);

        SimpleDraweeView imageView = (SimpleDraweeView) viewHolder.getView(R.id.rc_img);
        TextView txt_name = (TextView) viewHolder.getView(R.id.rc_location_content);
        RCMessageFrameLayout layout = (RCMessageFrameLayout)viewHolder.getView(R.id.rc_location);
        TextView tv_detail = (TextView)viewHolder.getView(R.id.tv_detail);

        // If the image or name view is not found in the layout, the item is left unbound apart
        // from an error log.
        if (!checkViewsValid(imageView, txt_name)) {
            RLog.e(TAG, "checkViewsValid error," + uiMessage.getObjectName());
            return;
        }

        ViewGroup.LayoutParams imageParam = imageView.getLayoutParams();
        imageParam.height = RongUtils.dip2px(THUMB_HEIGHT / 2);
        imageParam.width = RongUtils.dip2px(THUMB_WIDTH / 2);

        imageView.setLayoutParams(imageParam);
        imageView.setImageURI(uri);

        // poi 格式为 "名称,详细地址"
        String[] poi = content.getPoi().split(",");
        // split drops trailing empty strings, so "Park," yields one element and the whole string,
        // comma included, becomes the name; "A,B,C" shows only A and B.
        if (poi != null && poi.length > 1) {
            txt_name.setText(poi[0]);
            tv_detail.setText(poi[1]);
        } else {
            txt_name.setText(content.getPoi());
            tv_detail.setText("");
        }

        // 文字与外层布局宽度与缩略图一致
        ViewGroup.LayoutParams txtContentPrm = txt_name.getLayoutParams();
        // These are LinearLayout params, so the name view's parent must be a LinearLayout. Only
        // the width changes, to the thumbnail width, so long names wrap within the image's width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(txtContentPrm.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = RongUtils.dip2px(THUMB_WIDTH/2);
        txt_name.setLayoutParams(lp);

        // The outer frame gets FrameLayout params at the same width, which makes the whole item as
        // wide as the thumbnail.
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(layout.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.width = RongUtils.dip2px(THUMB_WIDTH/2);
        layout.setLayoutParams(llp);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LocationMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        try {
            String poi[] = data.getPoi().split(",");
            if(poi != null && poi.length > 1) {
                String addr = poi[0];
                String detail = poi[1];
                // One comma-joined string is passed: lat 30.1, lng 120.2 and poi "Park,1 Main St"
                // give "30.1,120.2,Park,1 Main St".
                ARouter.getInstance().build("/module_home/AMapActivity").withString("JUMP_TO_AMAP", data.getLat() + "," + data.getLng() + "," + addr + "," + detail).navigation();
            }else{
                // With no second part the name slot stays empty, so poi "Shop" gives
                // "30.1,120.2,,Shop".
                ARouter.getInstance().build("/module_home/AMapActivity").withString("JUMP_TO_AMAP", data.getLat() + "," + data.getLng() + "," + "," +data.getPoi()).navigation();
            }
            // Returning true marks the click as handled; any exception in splitting or navigation
            // goes to the catch, and false is returned.
            return true;
        } catch (Exception e) {
            RLog.i(TAG, "Not default AMap Location");
            RLog.e(TAG, "onItemClick", e);
        }
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LocationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LocationMessage content) {
        // Only the detail follows the prefix, so "Park,1 Main St" becomes "[位置]1 Main St"; with no
        // comma the full poi is used.
        String poi[] = content.getPoi().split(",");
        if(poi != null && poi.length > 1) {
            String detail = poi[1];
            return new SpannableString("[位置]"+detail);
        }else{
            return new SpannableString("[位置]"+content.getPoi());
        }
    }
}

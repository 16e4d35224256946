// Stand-in for RongCloud IM (io.rong.location.provider): the default row for location
// messages: the place's name, tap opens it in a map app.
package io.rong.location.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import java.util.List;

public class LocationMessageItemProvider extends BaseMessageItemProvider<LocationMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Shows only the place name as plain text, where the RongCloud row also shows the map
        // thumbnail.
        return new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LocationMessage m,
            UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.itemView).setText(m.getPoi());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LocationMessage m, UiMessage uiMessage, int position,
            List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        try {
            // Opens an external map app by geo URI, where the RongCloud row opens its own location
            // screen.
            holder.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + m.getLat() + "," + m.getLng() + "?q=" + Uri.encode(m.getPoi()))));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) { return content instanceof LocationMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, LocationMessage m) {
        return new SpannableString("[位置]" + (m == null || m.getPoi() == null ? "" : m.getPoi()));
    }
}

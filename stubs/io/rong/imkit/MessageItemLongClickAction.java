// Stand-in for RongCloud IM (io.rong.imkit): one entry of a message's long-press menu: its title,
// what it does, and for which messages it is offered.
package io.rong.imkit;

import android.content.Context;
import io.rong.imkit.model.UiMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener { boolean onMessageItemLongClick(Context context, UiMessage message); }

    public interface Filter { boolean filter(UiMessage message); }

    private final int titleResId;
    private final MessageItemLongClickListener listener;
    private final Filter filter;

    private MessageItemLongClickAction(int titleResId, MessageItemLongClickListener listener, Filter filter) {
        this.titleResId = titleResId;
        this.listener = listener;
        this.filter = filter;
    }

    public String getTitle(Context context) { return context.getString(titleResId); }

    public boolean filter(UiMessage message) { return filter == null || filter.filter(message); }

    public boolean onClick(Context context, UiMessage message) { return listener != null && listener.onMessageItemLongClick(context, message); }

    public static class Builder {
        private int titleResId;
        private MessageItemLongClickListener listener;
        private Filter filter;

        public Builder titleResId(int resId) { titleResId = resId; return this; }

        public Builder actionListener(MessageItemLongClickListener l) { listener = l; return this; }

        public Builder showFilter(Filter f) { filter = f; return this; }

        public MessageItemLongClickAction build() { return new MessageItemLongClickAction(titleResId, listener, filter); }
    }
}

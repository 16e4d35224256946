// Stand-in for RongCloud IM (io.rong.imkit): the ordered long-press menu entries of the message list.
package io.rong.imkit;

import io.rong.imkit.model.UiMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageItemLongClickActionManager {
    private static final MessageItemLongClickActionManager INSTANCE = new MessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new CopyOnWriteArrayList<>();

    public static MessageItemLongClickActionManager getInstance() { return INSTANCE; }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action, int index) {
        if (action == null) return;
        actions.remove(action);
        actions.add(Math.max(0, Math.min(index, actions.size())), action);
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) { actions.remove(action); }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions(UiMessage message) {
        List<MessageItemLongClickAction> out = new ArrayList<>();
        for (MessageItemLongClickAction a : actions) if (a.filter(message)) out.add(a);
        return out;
    }
}

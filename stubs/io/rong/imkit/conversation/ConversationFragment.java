// Stand-in for RongCloud IM kit (io.rong.imkit.conversation.ConversationFragment): the chat page;
// here it holds the RongExtension bar and the local messages of the conversation named in its arguments.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.db.EMUserInfoDB;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private static final int PAGE = 20;
    private RongExtension rongExtension;
    private String ownerId;
    private final List<Message> messages = new ArrayList<>();
    private final List<EMUserInfoDB> blockList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rongExtension = new RongExtension(requireContext());
        Bundle args = getArguments();
        rongExtension.bindToConversation(this, args == null ? null : args.getParcelable("ConversationIdentifier"),
                args != null && args.getBoolean("disableSystemEmoji"));
        loadMore();
        return rongExtension;
    }

    public RongExtension getRongExtension() { return rongExtension; }

    public String getTargetId() { return getArguments() == null ? null : getArguments().getString("targetId"); }

    public Conversation.ConversationType getTargetType() {
        String type = getArguments() == null ? null : getArguments().getString("ConversationType");
        return type == null ? Conversation.ConversationType.NONE
                : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.ROOT));
    }

    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }

    /** Loads the next older page of local messages. */
    public void loadMore() {
        String targetId = getTargetId();
        if (targetId == null) return;
        int oldest = messages.isEmpty() ? -1 : messages.get(messages.size() - 1).getMessageId();
        RongIMClient.getInstance().getHistoryMessages(getTargetType(), targetId, oldest, PAGE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    // Loaded messages are only collected in the list and nothing here shows them,
                    // while the kit's fragment renders each one in its message list.
                    @Override public void onSuccess(List<Message> list) { if (list != null) messages.addAll(list); }
                    @Override public void onError(RongIMClient.ErrorCode e) { }
                });
    }

    /** Users whose messages the page hides. */
    public void updateListBlock(ArrayList<EMUserInfoDB> list) {
        blockList.clear();
        if (list != null) blockList.addAll(list);
    }

}

// Stand-in for RongCloud IM (io.rong.imkit): connect and log out through IMCenter.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() { return INSTANCE; }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        IMCenter.getInstance().connect(token, callback);
    }

    public void logout() { IMCenter.getInstance().disconnect(); }

    public interface GroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(java.util.List<io.rong.imlib.model.UserInfo> members);
    }

    public interface OnReceiveUnreadCountChangedListener { void onMessageIncreased(int count); }

    private GroupMembersProvider groupMembersProvider;
    private final java.util.Map<OnReceiveUnreadCountChangedListener, io.rong.imlib.model.Conversation.ConversationType[]> unreadObservers =
            new java.util.concurrent.ConcurrentHashMap<>();

    public void setGroupMembersProvider(GroupMembersProvider provider) { groupMembersProvider = provider; }

    /** Without a server no message arrives, so the observer is told the current count (0) once. */
    public void addUnReadMessageCountChangedObserver(OnReceiveUnreadCountChangedListener observer,
            io.rong.imlib.model.Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override public void onSuccess(Integer count) { observer.onMessageIncreased(count); }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
    }

    public void removeUnReadMessageCountChangedObserver(OnReceiveUnreadCountChangedListener observer) {
        unreadObservers.remove(observer);
    }

    public void startConversation(android.content.Context context, io.rong.imlib.model.Conversation.ConversationType type,
            String targetId, android.os.Bundle bundle) {
        io.rong.imkit.utils.RouteUtils.routeToConversationActivity(context,
                new io.rong.imlib.model.ConversationIdentifier(type, targetId), false, bundle);
    }
}

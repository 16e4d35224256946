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

    public void startConversation(android.content.Context context, io.rong.imlib.model.Conversation.ConversationType type,
            String targetId, android.os.Bundle bundle) {
        io.rong.imkit.utils.RouteUtils.routeToConversationActivity(context,
                new io.rong.imlib.model.ConversationIdentifier(type, targetId), false, bundle);
    }
}

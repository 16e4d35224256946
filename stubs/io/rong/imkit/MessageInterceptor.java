// Stand-in for RongCloud IM (io.rong.imkit): lets the app stop a message before it is sent or stored.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public interface MessageInterceptor {
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);

    boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType type, String targetId,
            Message.SentStatus sentStatus, MessageContent content, long time);

    boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType type, String targetId,
            Message.SentStatus sentStatus, MessageContent content, long time,
            RongIMClient.ResultCallback<Message> callback);

    boolean interceptOnInsertIncomingMessage(Conversation.ConversationType type, String targetId,
            String senderId, Message.ReceivedStatus receivedStatus, MessageContent content, long time);
}

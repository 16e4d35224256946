// Stand-in for RongCloud IM (io.rong.imkit.model): a message as shown in the message list.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UiMessage {
    private Message message;

    public UiMessage(Message message) { this.message = message; }

    public Message getMessage() { return message; }

    public void setMessage(Message message) { this.message = message; }

    public String getObjectName() { return message == null ? null : message.getObjectName(); }
}

// Stand-in for RongCloud IM (io.rong.imkit.conversation.messgelist.provider): a message row
// template, picked by the content it shows.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.MessageContent;

public interface IMessageProvider {
    boolean isItemViewType(UiMessage item);

    boolean isSummaryType(MessageContent content);
}

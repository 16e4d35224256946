// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension): the conversation input
// panel; plugins reach the page through its SendMsgViewModel (the page's activity-scoped one).
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import io.rong.imkit.conversation.messgelist.viewmodel.SendMsgViewModel;
import io.rong.imlib.model.ConversationIdentifier;

public class RongExtension extends LinearLayout {
    public SendMsgViewModel sendMsgViewModel;
    private ConversationIdentifier conversationIdentifier;

    private InputPanel inputPanel;

    public RongExtension(Context context) { super(context); }

    public RongExtension(Context context, AttributeSet attrs) { super(context, attrs); }

    public InputPanel getInputPanel() {
        if (inputPanel == null) { inputPanel = new InputPanel(getContext()); addView(inputPanel); }
        return inputPanel;
    }

    public void bindToConversation(Fragment fragment, ConversationIdentifier identifier, boolean disableSystemEmoji) {
        conversationIdentifier = identifier;
        sendMsgViewModel = new ViewModelProvider(fragment.requireActivity()).get(SendMsgViewModel.class);
    }

    public ConversationIdentifier getConversationIdentifier() { return conversationIdentifier; }
}

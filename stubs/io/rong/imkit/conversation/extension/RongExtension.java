// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension): the conversation input
// panel; plugins reach the page through its SendMsgViewModel (the page's activity-scoped one).
// Bound to a conversation, it shows a "+" button that opens the plugin board: the plugins of the
// installed extension config (RongExtensionManager), each calling its onClick with its index.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.color.MaterialColors;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.messgelist.viewmodel.SendMsgViewModel;
import io.rong.imlib.model.ConversationIdentifier;
import java.util.List;

public class RongExtension extends LinearLayout {
    public SendMsgViewModel sendMsgViewModel;
    private ConversationIdentifier conversationIdentifier;

    private InputPanel inputPanel;
    private LinearLayout pluginBoard;

    public RongExtension(Context context) { super(context); setOrientation(VERTICAL); }

    public RongExtension(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    public InputPanel getInputPanel() {
        if (inputPanel == null) { inputPanel = new InputPanel(getContext()); addView(inputPanel); }
        return inputPanel;
    }

    public void bindToConversation(Fragment fragment, ConversationIdentifier identifier, boolean disableSystemEmoji) {
        conversationIdentifier = identifier;
        sendMsgViewModel = new ViewModelProvider(fragment.requireActivity()).get(SendMsgViewModel.class);
        if (identifier == null) return;
        List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig()
                .getPluginModules(identifier.getType(), identifier.getTargetId());
        int textColor = MaterialColors.getColor(this, R.attr.skin_text_main);
        TextView toggle = new TextView(getContext());
        toggle.setId(R.id.rc_plugin_toggle);
        toggle.setText("+");
        toggle.setTextSize(24);
        toggle.setTextColor(textColor);
        addView(toggle);
        pluginBoard = new LinearLayout(getContext());
        pluginBoard.setVisibility(GONE);
        addView(pluginBoard);
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            int index = i;
            TextView item = new TextView(getContext());
            item.setText(plugin.obtainTitle(getContext()));
            item.setTextColor(textColor);
            item.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            item.setOnClickListener(v -> plugin.onClick(fragment, this, index));
            pluginBoard.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        toggle.setOnClickListener(v -> pluginBoard.setVisibility(pluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    public ConversationIdentifier getConversationIdentifier() { return conversationIdentifier; }
}

// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension): what the plugin board of a
// conversation holds.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import java.util.List;

public interface IExtensionConfig {
    List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId);
}

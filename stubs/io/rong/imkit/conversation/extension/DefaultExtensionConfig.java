// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension): the plugin board's default
// entries; the list returned may be changed by the caller.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.location.plugin.CombineLocationPlugin;
import io.rong.location.plugin.DefaultLocationPlugin;
import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig implements IExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new FilePlugin());
        list.add(type == Conversation.ConversationType.PRIVATE ? new CombineLocationPlugin() : new DefaultLocationPlugin());
        return list;
    }
}

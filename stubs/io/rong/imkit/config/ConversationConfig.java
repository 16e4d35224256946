// Stand-in for RongCloud IM (io.rong.imkit.config): the message row templates in use.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationConfig {
    private final List<IMessageProvider> providers = new CopyOnWriteArrayList<>();

    public void addMessageProvider(IMessageProvider provider) {
        for (IMessageProvider p : providers) if (p.getClass() == provider.getClass()) return;
        providers.add(provider);
    }

    /** Puts provider in the place of the one of class oldClass, or adds it. */
    public void replaceMessageProvider(Class<?> oldClass, IMessageProvider provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldClass) {
                providers.set(i, provider);
                return;
            }
        }
        addMessageProvider(provider);
    }
}

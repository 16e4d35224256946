// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension): keeps the extension config the
// app installs; each RongExtension takes its plugin board from it when bound to a conversation.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private IExtensionConfig extensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() { return INSTANCE; }

    public void setExtensionConfig(IExtensionConfig config) { extensionConfig = config; }

    public IExtensionConfig getExtensionConfig() { return extensionConfig; }
}

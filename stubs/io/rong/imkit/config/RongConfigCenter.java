// Stand-in for RongCloud IM (io.rong.imkit.config): the kit's settings.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationConfig conversationConfig = new ConversationConfig();
    private static final FeatureConfig featureConfig = new FeatureConfig();

    public static ConversationConfig conversationConfig() { return conversationConfig; }

    public static FeatureConfig featureConfig() { return featureConfig; }
}

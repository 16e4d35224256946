// Stand-in for RongCloud IM (io.rong.imkit.conversation.messgelist.provider): how a row shows.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showPortrait = true;
    public boolean showSummaryWithName = true;
    public boolean showContentBubble = true;
}

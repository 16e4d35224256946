// Stand-in for RongCloud IM (io.rong.imkit.userinfo.model): a member's name and portrait inside one group.
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;
    private final String portraitUri;

    public GroupUserInfo(String groupId, String userId, String nickname, String portraitUri) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
        this.portraitUri = portraitUri;
    }

    public String getGroupId() { return groupId; }

    public String getUserId() { return userId; }

    public String getNickname() { return nickname; }

    public String getPortraitUri() { return portraitUri; }
}

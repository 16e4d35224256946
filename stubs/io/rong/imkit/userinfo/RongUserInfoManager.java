// Stand-in for RongCloud IM (io.rong.imkit.userinfo): in-memory caches of users, groups and group members,
// filled by refresh calls or by the app's providers, with observers told of every change.
package io.rong.imkit.userinfo;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    public interface UserInfoProvider { UserInfo getUserInfo(String userId); }

    public interface GroupInfoProvider { Group getGroupInfo(String groupId); }

    public interface GroupUserInfoProvider { GroupUserInfo getGroupUserInfo(String groupId, String userId); }

    public interface UserDataObserver {
        void onUserUpdate(List<UserInfo> list);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> members = new ConcurrentHashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private UserInfoProvider userProvider;
    private GroupInfoProvider groupProvider;
    private GroupUserInfoProvider memberProvider;
    /**
     * The three cache flags only decide whether a provider's answer is kept in these in-memory
     * maps, which are lost with the process; the kit itself keeps cached user and group info in a
     * local database.
     */
    private boolean cacheUsers, cacheGroups, cacheMembers;

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userProvider = provider;
        cacheUsers = isCacheUserInfo;
    }

    public void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupProvider = provider;
        cacheGroups = isCacheGroupInfo;
    }

    public void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        memberProvider = provider;
        cacheMembers = isCacheGroupUserInfo;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && userProvider != null) {
            info = userProvider.getUserInfo(userId);
            if (info != null && cacheUsers) users.put(userId, info);
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        Group group = groups.get(groupId);
        if (group == null && groupProvider != null) {
            group = groupProvider.getGroupInfo(groupId);
            if (group != null && cacheGroups) groups.put(groupId, group);
        }
        return group;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        GroupUserInfo info = members.get(groupId + "/" + userId);
        if (info == null && memberProvider != null) {
            info = memberProvider.getGroupUserInfo(groupId, userId);
            if (info != null && cacheMembers) members.put(groupId + "/" + userId, info);
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null) return;
        refreshUserInfoListCache(Collections.singletonList(info));
    }

    public void refreshUserInfoListCache(List<UserInfo> list) {
        if (list == null) return;
        for (UserInfo info : list) users.put(info.getUserId(), info);
        for (UserDataObserver o : observers) o.onUserUpdate(list);
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null) return;
        groups.put(group.getId(), group);
        for (UserDataObserver o : observers) o.onGroupUpdate(group);
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        if (info == null) return;
        members.put(info.getGroupId() + "/" + info.getUserId(), info);
        for (UserDataObserver o : observers) o.onGroupUserInfoUpdate(info);
    }

    public void addUserDataObserver(UserDataObserver observer) { observers.add(observer); }

    public void removeUserDataObserver(UserDataObserver observer) { observers.remove(observer); }
}

/*
 * Shows online users' avatars in a RecyclerView, keeping the list sorted by LiveUserInfo's natural
 * order and displaying at most its first three entries. add and remove keep entries unique,
 * re-sort and redraw every row, while update replaces the contents in the order given. Each row
 * caches its avatar URL in the head view's tag so that rebinding the same user skips a reload.
 */
package com.aldafen.ssm.module.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class LiveOnlineUsersAdapter extends RecyclerView.Adapter<LiveOnlineUsersAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private ArrayList<LiveUserInfo> mInfos;

    public LiveOnlineUsersAdapter(Context context, ArrayList<LiveUserInfo> m) {
        mLayoutInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so add and remove have a list to work on; a non-null
        // list is kept and sorted in place.
        if (m == null) {
            m = new ArrayList<>();
        }
        this.mInfos = m;
        Collections.sort(m);
    }

    @Override
    public int getItemCount() {
        int count = (mInfos == null) ? 0 : mInfos.size();
        // Caps the row count at three: five users give 3 rows, two users give 2.
        return count > 3 ? 3 : count;
    }

    public LiveUserInfo getItem(int position) {
        if ((position < 0) || (mInfos == null) || (position >= mInfos.size())) {
            return null;
        }
        return mInfos.get(position);
    }

    @Override
    public LiveOnlineUsersAdapter.ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.layout_item_for_live_online_user, parent, false);
        ViewHolder UsersViewHolder = new ViewHolder(mLayoutInflater.getContext(), itemView);
        return UsersViewHolder;
    }

    @Override
    public void onBindViewHolder(LiveOnlineUsersAdapter.ViewHolder holder, int position) {
        LiveUserInfo info = getItem(position);
        // The tag holds the URL last loaded into this recycled view; the URL is set again only
        // when it differs or when no tag exists yet.
        Object o = holder.ivIcon.getTag();
        if (null != o) {
            if (!((String) o).equals(info.getAvatar())) {
                holder.ivIcon.setHeadUrl(info.getAvatar());
                holder.ivIcon.setTag(info.getAvatar());
            }
        } else {
            holder.ivIcon.setHeadUrl(info.getAvatar());
            holder.ivIcon.setTag(info.getAvatar());
        }
    }

    public boolean add(LiveUserInfo userInfo) {
        boolean rtn = false;
        // Skips a duplicate by equals, yet still sorts and notifies even when nothing was added.
        if (mInfos.indexOf(userInfo) == -1) {
            rtn = mInfos.add(userInfo);
        }
        Collections.sort(mInfos);
        notifyDataSetChanged();
        return rtn;
    }

    public boolean remove(LiveUserInfo userInfo) {
        if (mInfos == null) {
            return false;
        }
        boolean rtn = mInfos.remove(userInfo);
        Collections.sort(mInfos);
        notifyDataSetChanged();
        return rtn;
    }

    /**
     * A null argument clears the list; the new contents are not sorted, and an empty list makes
     * the result false.
     */
    public boolean update(List<LiveUserInfo> infos) {
        if ((infos == null) || (mInfos == null)) {
            infos = new ArrayList<>();
        }
        mInfos.clear();
        boolean rtn = mInfos.addAll(infos);
        notifyDataSetChanged();
        return rtn;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CustomHeadView ivIcon;

        public ViewHolder(Context context, View convertView) {
            super(convertView);
            ivIcon = (CustomHeadView) convertView.findViewById(R.id.cv_head);
        }

    }

}

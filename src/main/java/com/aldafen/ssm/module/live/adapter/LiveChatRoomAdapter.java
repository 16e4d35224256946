/*
 * Feeds LiveChatMessage items to a RecyclerView, inflating each row from livechat_item_layout into
 * a ChatViewHolder that shares one click listener. Rows are bound by their current binding
 * position rather than the position argument. After release() drops the inflater, listener and
 * list, the adapter reports zero items.
 */
package com.aldafen.ssm.module.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveChatMessage;
import com.aldafen.ssm.module.live.interfaces.OnItemClickLitener;
import com.aldafen.ssm.module.live.view.ChatViewHolder;

import java.util.ArrayList;

public class LiveChatRoomAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<LiveChatMessage> msgList;
    private OnItemClickLitener listener;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it, so
     * release() reaches just that one.
     */
    private ChatViewHolder chatViewHolder;

    public LiveChatRoomAdapter(Context context, ArrayList<LiveChatMessage> msgList, OnItemClickLitener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.msgList = msgList;
        this.listener = listener;
    }

    public void release() {
        if (chatViewHolder != null) {
            chatViewHolder.release();
            chatViewHolder = null;
        }
        mInflater = null;
        // Clears the same list object passed to the constructor, so the caller's list is emptied
        // too.
        if (msgList != null) {
            msgList.clear();
            msgList = null;
        }
        listener = null;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        chatViewHolder = new ChatViewHolder(mInflater.inflate(R.layout.livechat_item_layout, parent, false),listener);
        return chatViewHolder;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // A binding position of -1 means the holder is not attached to an item, so nothing is
        // bound.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        if (bindingAdapterPosition == -1) {
            return;
        }
        LiveChatMessage message = msgList.get(bindingAdapterPosition);
        holder.bind(message);
    }

    @Override
    public int getItemCount() {
        return msgList == null ? 0 : msgList.size();
    }

}

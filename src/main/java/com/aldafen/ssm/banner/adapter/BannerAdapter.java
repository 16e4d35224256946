/*
 * Supplies the pages of a Banner and maps each pager position to an index into the data list
 * through BannerUtils. With the loop on and at least two items it reports two extra items, the
 * edge copies, so both its count and the position it hands to onBindView are derived from the real
 * data. Subclasses create and fill holders through the two abstract methods. The click listener is
 * attached at bind time.
 */
package com.aldafen.ssm.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.ssm.banner.listener.OnBannerListener;
import com.aldafen.ssm.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a Banner. With the infinite loop on, the pager holds the real items plus a copy of the
 * last one in front and of the first one behind.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Holds the list passed in, not a copy, so changes the caller makes to it show up at the next
     * bind.
     */
    protected List<T> mDatas = new ArrayList<>();
    private VH mViewHolder;
    private OnBannerListener<T> mOnBannerListener;
    private boolean mInfiniteLoop;

    public BannerAdapter(List<T> datas) {
        setDatas(datas);
    }

    public void setDatas(List<T> datas) {
        // A null list becomes an empty one, so the counts are never taken from null.
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getData(int position) {
        // Out-of-range indexes give null instead of throwing.
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public int getRealPosition(int pagerPosition) {
        return BannerUtils.getRealPosition(isLooping(), pagerPosition, getRealCount());
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        mInfiniteLoop = infiniteLoop;
        notifyDataSetChanged();
    }

    private boolean isLooping() {
        // A single item never gets edge copies, even with the loop on.
        return mInfiniteLoop && getRealCount() > 1;
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items in loop mode report 5 pages, pager 0 and 4 being the copies.
        return isLooping() ? getRealCount() + 2 : getRealCount();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Overwritten on every bind.
        mViewHolder = holder;
        int real = getRealPosition(position);
        T data = getData(real);
        onBindView(holder, data, real, getRealCount());
        // The listener field is read at click time, so a listener set after binding still receives
        // the click.
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerListener != null) {
                int pos = holder.getBindingAdapterPosition();
                // Falls back to the position bound with when the holder no longer has an adapter
                // position.
                mOnBannerListener.onBannerClick(data, real, pos == RecyclerView.NO_POSITION ? position : pos);
            }
        });
    }

    /** The holder bound last, i.e. the page the banner is showing. */
    public VH getViewHolder() {
        return mViewHolder;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}

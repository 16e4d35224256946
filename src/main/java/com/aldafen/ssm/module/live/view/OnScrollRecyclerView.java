/*
 * Adds no behaviour to RecyclerView; all three constructors only pass their arguments through, so
 * it acts as the plain list.
 */
package com.aldafen.ssm.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The room chat list. */
public class OnScrollRecyclerView extends RecyclerView {
    public OnScrollRecyclerView(Context context) {
        super(context);
    }

    public OnScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * Binds the trade collection screen layout. The root LinearLayout is also exposed as llRoot,
 * alongside a NestedViewPager, a CommonBadgeImageTabLayout and a TitleBar from the com.hjq.bar
 * library. bind casts the root first, then checks the three children in order. It throws
 * NullPointerException naming the first one that is absent.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.CommonBadgeImageTabLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.message.R;

/**
 * <p>View binding 生成类</p>
 */
public final class MessageTradeCollectionActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind takes it from the root, so llRoot and getRoot() are one object.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final NestedViewPager myVp;

    @NonNull
    public final CommonBadgeImageTabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    private MessageTradeCollectionActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot, @NonNull NestedViewPager myVp,
            @NonNull CommonBadgeImageTabLayout tabLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.myVp = myVp;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageTradeCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageTradeCollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams for the root, and attaching happens only through the
        // addView below. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.message_trade_collection_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageTradeCollectionActivityBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException before any lookup if the root is not a LinearLayout.
        LinearLayout llRoot = (LinearLayout) rootView;

        // Any missing child breaks out to the error below.
        int id;
        // Lookup order is my_vp, tab_layout, titleBar. id keeps the last id tried, so a missing
        // tab_layout is reported even when titleBar is missing too.
        missingId: {
            id = R.id.my_vp;
            NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
            if (myVp == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonBadgeImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all three children are found. rootView and llRoot end up as the
            // same object.
            return new MessageTradeCollectionActivityBinding((LinearLayout) rootView, llRoot, myVp,
                    tabLayout, titleBar);
        }
        // Reached only through a break. The resource name of id tells which child the layout
        // lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

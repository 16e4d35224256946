/*
 * Inflates the badge layout straight into this flipper from either constructor, so the layout's
 * views become the flipper's children.
 */
package com.aldafen.ssm.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ViewFlipper;

import com.aldafen.ssm.module.live.databinding.LayoutReceiveGlamourBinding;

/** The host's received-charm badge (ranking icon and charm count) in the room header. */
public class LiveViewWithGlamour extends ViewFlipper {
    private LayoutReceiveGlamourBinding binding;

    public LiveViewWithGlamour(Context context) {
        super(context);
        init(context);
    }

    public LiveViewWithGlamour(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true adds the inflated views to this flipper at once; the binding only
        // refers to them.
        binding = LayoutReceiveGlamourBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

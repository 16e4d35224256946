/*
 * Binds the order card layout to typed view references. inflate builds the view tree and hands its
 * root to bind, which looks up nine required children by id and stores them with the root in one
 * immutable holder. The root is used twice, as rootView and as clCard. Callers either inflate a
 * new card or call bind on a view that already exists. A missing child or a root of the wrong type
 * fails inside bind, not later when a field is read.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.message.R;

/**
 * <p>View binding 生成类</p>
 */
public final class MessageLayoutOrderCardBinding implements ViewBinding {
    /**
     * Same ConstraintLayout object as clCard. getRoot returns it so callers can add the card to a
     * container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind takes it from the root view itself, so clCard and getRoot() are
     * one object.
     */
    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSpeci;

    /**
     * RTextView comes from the ruffian widget library. The view with id tv_tag must be that class
     * or a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RTextView tvTag;

    @NonNull
    public final TextView tvUnit;

    private MessageLayoutOrderCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCard, @NonNull ImageView ivClose,
            @NonNull ShapeableImageView ivImage, @NonNull TextView tvCount,
            @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvSend,
            @NonNull TextView tvSpeci, @NonNull RTextView tvTag, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.clCard = clCard;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSend = tvSend;
        this.tvSpeci = tvSpeci;
        this.tvTag = tvTag;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageLayoutOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
        // the container the card is later added to decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageLayoutOrderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent build LayoutParams
        // from the root's layout_ attributes, while attaching is left to the addView below.
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.message_layout_order_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageLayoutOrderCardBinding bind(@NonNull View rootView) {
        // This cast runs before any child is checked. A root that is not a ConstraintLayout throws
        // ClassCastException here.
        ConstraintLayout clCard = (ConstraintLayout) rootView;

        // Any missing child breaks out to the error below.
        int id;
        // Each failed lookup breaks past the return, and id still holds the id that was just
        // tried. So the exception names the first absent child in this order. For example, if
        // iv_close is found but iv_image is not, id equals R.id.iv_image when the break happens.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById returns the type the assignment asks for. A view with the right id
            // but the wrong class therefore throws ClassCastException instead of breaking out.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_speci;
            TextView tvSpeci = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeci == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            RTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. rootView is cast again for the root
            // field, so rootView and clCard refer to the same view.
            return new MessageLayoutOrderCardBinding((ConstraintLayout) rootView, clCard,
                    ivClose, ivImage, tvCount, tvName, tvPrice, tvSend, tvSpeci, tvTag,
                    tvUnit);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the missing id, which makes the message readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

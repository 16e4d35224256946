/*
 * Wraps the inflated home_real_name_success_activity layout and exposes its root LinearLayout plus
 * seven required child views as final fields. inflate() builds the tree and passes its root to
 * bind(), which resolves every child by id and only then calls the private constructor, so a
 * returned binding never holds a null view. Five of the ids, home_authentication_result_ic,
 * _result_ll, _result_tv1, _result_tv1_error and home_authentication_titleBar, are the same ids
 * the authentication binding resolves. Each binding still finds its own view objects in the tree
 * it is given.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.home.R;

/**
 * 实名成功状态页
 */
public final class HomeRealNameSuccessActivityBinding implements ViewBinding {
    /**
     * Inflates a new instance of [HomeRealNameSuccessActivityBinding].
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The initialized [HomeRealNameSuccessActivityBinding] with inflated views.
     */
    @NonNull
    public static HomeRealNameSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must place getRoot() in a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of [HomeRealNameSuccessActivityBinding].
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group to which views should be added.
     * @param attachToParent Whether the inflated views should be attached to the parent.
     * @return The initialized [HomeRealNameSuccessActivityBinding] with inflated views.
     */
    @NonNull
    public static HomeRealNameSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate() returning the layout root instead of parent, which bind()
        // needs; parent only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.home_real_name_success_activity, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to a [HomeRealNameSuccessActivityBinding] based on its layout resource ID.
     *
     * @param rootView The view to be bound to the binding.
     * @return The initialized [HomeRealNameSuccessActivityBinding] with bound views.
     */
    @NonNull
    public static HomeRealNameSuccessActivityBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id that was not found.
        int id;
        // A break skips the return below and falls through to the exception.
        missingId: {
            // Seven lookups run in a fixed order and stop at the first miss. For example, a layout
            // missing tv_id_card reports that id, and tv_real_name is never checked.
            id = R.id.home_authentication_result_ic;
            // A view found with this id but of an incompatible class fails with ClassCastException
            // on assignment.
            ImageView homeAuthenticationResultIc = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationResultIc == null) {
                break missingId;
            }

            id = R.id.home_authentication_result_ll;
            ConstraintLayout homeAuthenticationResultLl = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationResultLl == null) {
                break missingId;
            }

            id = R.id.home_authentication_result_tv1;
            TextView homeAuthenticationResultTv1 = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationResultTv1 == null) {
                break missingId;
            }

            id = R.id.home_authentication_result_tv1_error;
            TextView homeAuthenticationResultTv1Error = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationResultTv1Error == null) {
                break missingId;
            }

            id = R.id.home_authentication_titleBar;
            TitleBar homeAuthenticationTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_id_card;
            TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCard == null) {
                break missingId;
            }

            id = R.id.tv_real_name;
            TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
            if (tvRealName == null) {
                break missingId;
            }

            // Reached only when all seven lookups have succeeded. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new HomeRealNameSuccessActivityBinding((LinearLayout) rootView, homeAuthenticationResultIc,
                    homeAuthenticationResultLl, homeAuthenticationResultTv1, homeAuthenticationResultTv1Error,
                    homeAuthenticationTitleBar, tvIdCard, tvRealName);
        }
        // Converts the failed id to its package:type/entry name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields refer to views inside rootView's tree. Because they are final, they stay bound to
     * the tree bind() was given.
     */
    @NonNull
    public final ImageView homeAuthenticationResultIc;

    @NonNull
    public final ConstraintLayout homeAuthenticationResultLl;

    @NonNull
    public final TextView homeAuthenticationResultTv1;

    @NonNull
    public final TextView homeAuthenticationResultTv1Error;

    @NonNull
    public final TitleBar homeAuthenticationTitleBar;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvRealName;

    /**
     * Private, so instances come only from bind(), which has already null-checked each argument.
     */
    private HomeRealNameSuccessActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView homeAuthenticationResultIc,
            @NonNull ConstraintLayout homeAuthenticationResultLl,
            @NonNull TextView homeAuthenticationResultTv1, @NonNull TextView homeAuthenticationResultTv1Error,
            @NonNull TitleBar homeAuthenticationTitleBar, @NonNull TextView tvIdCard,
            @NonNull TextView tvRealName) {
        this.rootView = rootView;
        this.homeAuthenticationResultIc = homeAuthenticationResultIc;
        this.homeAuthenticationResultLl = homeAuthenticationResultLl;
        this.homeAuthenticationResultTv1 = homeAuthenticationResultTv1;
        this.homeAuthenticationResultTv1Error = homeAuthenticationResultTv1Error;
        this.homeAuthenticationTitleBar = homeAuthenticationTitleBar;
        this.tvIdCard = tvIdCard;
        this.tvRealName = tvRealName;
    }

    /**
     * The covariant override returns the concrete LinearLayout root without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

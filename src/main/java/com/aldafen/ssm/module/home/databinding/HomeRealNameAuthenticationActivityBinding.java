/*
 * Wraps the inflated home_real_name_authentication_activity layout and exposes its root
 * LinearLayout plus fifteen required child views as final fields. Either inflate() builds the view
 * tree and hands its root to bind(), or a caller passes an existing tree straight to bind();
 * bind() then looks up every child by id before the private constructor stores them. An instance
 * exists only after every lookup has succeeded, so its fields can be used without null checks. A
 * layout that lacks one of these ids fails at bind time with a NullPointerException that names
 * that id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.ClearEditText;
import com.aldafen.ssm.module.home.R;

/**
 * 实名认证
 */
public final class HomeRealNameAuthenticationActivityBinding implements ViewBinding {
    /**
     * Inflates a new instance of [HomeRealNameAuthenticationActivityBinding].
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The initialized [HomeRealNameAuthenticationActivityBinding] with inflated views.
     */
    @NonNull
    public static HomeRealNameAuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from one and is attached nowhere; the
        // caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of [HomeRealNameAuthenticationActivityBinding].
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group to which views should be added.
     * @param attachToParent Whether the inflated views should be attached to the parent.
     * @return The initialized [HomeRealNameAuthenticationActivityBinding] with inflated views.
     */
    @NonNull
    public static HomeRealNameAuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate() returns the layout's own root rather
        // than the parent; a given parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.home_real_name_authentication_activity, parent, false);
        // Attaching is done by hand so that bind() below still receives the layout root. When
        // attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to a [HomeRealNameAuthenticationActivityBinding] based on its layout resource ID.
     *
     * @param rootView The view to be bound to the binding.
     * @return The initialized [HomeRealNameAuthenticationActivityBinding] with bound views.
     */
    @NonNull
    public static HomeRealNameAuthenticationActivityBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so after a break it names the
        // first view that was not found.
        int id;
        // Any break out of this labeled block skips the return and falls through to the exception
        // below; the block ends normally only by returning.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. For example, if
            // home_authentication_name is absent, the three earlier lookups succeed, the break
            // leaves id at R.id.home_authentication_name, and the later ids are never checked.
            id = R.id.home_authentication_id;
            // findChildViewById searches inside rootView and returns null when nothing matches.
            // Assigning the result to the declared type casts it, so a view with this id but
            // another class fails with ClassCastException.
            ClearEditText homeAuthenticationId = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationId == null) {
                break missingId;
            }

            id = R.id.home_authentication_join;
            AppCompatTextView homeAuthenticationJoin = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationJoin == null) {
                break missingId;
            }

            id = R.id.home_authentication_ll;
            LinearLayout homeAuthenticationLl = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationLl == null) {
                break missingId;
            }

            id = R.id.home_authentication_name;
            ClearEditText homeAuthenticationName = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationName == null) {
                break missingId;
            }

            id = R.id.home_authentication_result_ic;
            ImageView homeAuthenticationResultIc = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationResultIc == null) {
                break missingId;
            }

            id = R.id.home_authentication_result_join;
            AppCompatTextView homeAuthenticationResultJoin = ViewBindings.findChildViewById(rootView, id);
            if (homeAuthenticationResultJoin == null) {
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

            id = R.id.img_check;
            AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tv_login_hint;
            AppCompatTextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups have passed. The root is cast to
            // LinearLayout, so a tree whose root is another type throws ClassCastException here.
            return new HomeRealNameAuthenticationActivityBinding((LinearLayout) rootView, homeAuthenticationId,
                    homeAuthenticationJoin, homeAuthenticationLl, homeAuthenticationName, homeAuthenticationResultIc,
                    homeAuthenticationResultJoin, homeAuthenticationResultLl, homeAuthenticationResultTv1,
                    homeAuthenticationResultTv1Error, homeAuthenticationTitleBar, imgCheck, imgLogo, tvLoginHint,
                    tvTitle, tvTitleDesc);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in something like id/home_authentication_name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view therefore fails loudly at bind time instead of leaving a null field to be
        // hit later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The same object that was passed to bind(), kept private and exposed through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below refers to the view inside rootView's tree whose id matches its name.
     * The fields are final, so a binding stays tied to the tree it was created from.
     */
    @NonNull
    public final ClearEditText homeAuthenticationId;

    @NonNull
    public final AppCompatTextView homeAuthenticationJoin;

    @NonNull
    public final LinearLayout homeAuthenticationLl;

    @NonNull
    public final ClearEditText homeAuthenticationName;

    @NonNull
    public final ImageView homeAuthenticationResultIc;

    @NonNull
    public final AppCompatTextView homeAuthenticationResultJoin;

    @NonNull
    public final ConstraintLayout homeAuthenticationResultLl;

    @NonNull
    public final TextView homeAuthenticationResultTv1;

    @NonNull
    public final TextView homeAuthenticationResultTv1Error;

    @NonNull
    public final TitleBar homeAuthenticationTitleBar;

    @NonNull
    public final AppCompatImageView imgCheck;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final AppCompatTextView tvLoginHint;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleDesc;

    /**
     * Private, so bind() is the only way to get an instance, and bind() has already null-checked
     * every argument.
     */
    private HomeRealNameAuthenticationActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText homeAuthenticationId, @NonNull AppCompatTextView homeAuthenticationJoin,
            @NonNull LinearLayout homeAuthenticationLl, @NonNull ClearEditText homeAuthenticationName,
            @NonNull ImageView homeAuthenticationResultIc,
            @NonNull AppCompatTextView homeAuthenticationResultJoin,
            @NonNull ConstraintLayout homeAuthenticationResultLl,
            @NonNull TextView homeAuthenticationResultTv1, @NonNull TextView homeAuthenticationResultTv1Error,
            @NonNull TitleBar homeAuthenticationTitleBar, @NonNull AppCompatImageView imgCheck,
            @NonNull ImageView imgLogo, @NonNull AppCompatTextView tvLoginHint,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDesc) {
        this.rootView = rootView;
        this.homeAuthenticationId = homeAuthenticationId;
        this.homeAuthenticationJoin = homeAuthenticationJoin;
        this.homeAuthenticationLl = homeAuthenticationLl;
        this.homeAuthenticationName = homeAuthenticationName;
        this.homeAuthenticationResultIc = homeAuthenticationResultIc;
        this.homeAuthenticationResultJoin = homeAuthenticationResultJoin;
        this.homeAuthenticationResultLl = homeAuthenticationResultLl;
        this.homeAuthenticationResultTv1 = homeAuthenticationResultTv1;
        this.homeAuthenticationResultTv1Error = homeAuthenticationResultTv1Error;
        this.homeAuthenticationTitleBar = homeAuthenticationTitleBar;
        this.imgCheck = imgCheck;
        this.imgLogo = imgLogo;
        this.tvLoginHint = tvLoginHint;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
     * without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

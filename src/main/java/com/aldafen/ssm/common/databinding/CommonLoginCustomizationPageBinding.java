/*
 * View binding for the common_login_customization_page layout. inflate builds the view tree and
 * hands it to bind, which looks up four required ImageViews by id and wraps them with the root
 * ConstraintLayout. The constructor is private and bind returns only after every lookup succeeds,
 * so each public view field of a binding is non-null. A missing id ends in a NullPointerException
 * naming that id's resource.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonLoginCustomizationPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLoginLogo;

    @NonNull
    public final ImageView loginBack;

    @NonNull
    public final ImageView loginPagePhone;

    @NonNull
    public final ImageView loginPageWechat;

    private CommonLoginCustomizationPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLoginLogo, @NonNull ImageView loginBack,
            @NonNull ImageView loginPagePhone, @NonNull ImageView loginPageWechat) {
        this.rootView = rootView;
        this.ivLoginLogo = ivLoginLogo;
        this.loginBack = loginBack;
        this.loginPagePhone = loginPagePhone;
        this.loginPageWechat = loginPageWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLoginCustomizationPageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLoginCustomizationPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always false for attach, so the parent can supply layout params
        // while attaching is done by hand below. The parent must be non-null when attachToParent
        // is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.common_login_customization_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLoginCustomizationPageBinding bind(@NonNull View rootView) {
        // Every lookup records its id first, so a failed one breaks out to report that id.
        int id;
        missingId: {
            id = R.id.iv_login_logo;
            ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginLogo == null) {
                break missingId;
            }

            id = R.id.login_back;
            ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
            if (loginBack == null) {
                break missingId;
            }

            id = R.id.login_page_phone;
            ImageView loginPagePhone = ViewBindings.findChildViewById(rootView, id);
            if (loginPagePhone == null) {
                break missingId;
            }

            id = R.id.login_page_wechat;
            ImageView loginPageWechat = ViewBindings.findChildViewById(rootView, id);
            if (loginPageWechat == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new CommonLoginCustomizationPageBinding((ConstraintLayout) rootView, ivLoginLogo,
                    loginBack, loginPagePhone, loginPageWechat);
        }
        // getResourceName gives the full resource name, so a missing login_back id yields a
        // message ending in package:id/login_back form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

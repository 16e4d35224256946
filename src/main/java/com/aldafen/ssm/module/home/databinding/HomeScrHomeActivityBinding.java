package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class HomeScrHomeActivityBinding implements ViewBinding {
	/**
	 * Inflates a new instance of [HomeScrHomeActivityBinding].
	 *
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The initialized [HomeScrHomeActivityBinding] with inflated views.
	 */
	@NonNull
	public static HomeScrHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new instance of [HomeScrHomeActivityBinding].
	 *
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @param parent The parent view group to which views should be added.
	 * @param attachToParent Whether the inflated views should be attached to the parent.
	 * @return The initialized [HomeScrHomeActivityBinding] with inflated views.
	 */
	@NonNull
	public static HomeScrHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so the returned view is the new root. A null parent together with
		// attachToParent true makes addView throw.
		View root = inflater.inflate(R.layout.home_scr_home_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds a view to a [HomeScrHomeActivityBinding] based on its layout resource ID.
	 *
	 * @param rootView The view to be bound to the binding.
	 * @return The initialized [HomeScrHomeActivityBinding] with bound views.
	 */
	@NonNull
	public static HomeScrHomeActivityBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.layout_bottom;
			LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
			if (layoutBottom == null) {
				break missingId;
			}

			// mainContent is the root itself, not a looked-up child, because findChildViewById
			// never matches the root. It is the same object as rootView. This cast runs before the
			// scr_home_rv lookup, so a wrong root type fails with ClassCastException first.
			CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

			id = R.id.scr_home_rv;
			RecyclerView scrHomeRv = ViewBindings.findChildViewById(rootView, id);
			if (scrHomeRv == null) {
				break missingId;
			}

			return new HomeScrHomeActivityBinding((CoordinatorLayout) rootView, layoutBottom, mainContent,
					scrHomeRv);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final LinearLayout layoutBottom;

	/**
	 * Same instance as rootView and getRoot().
	 */
	@NonNull
	public final CoordinatorLayout mainContent;

	@NonNull
	public final RecyclerView scrHomeRv;

	private HomeScrHomeActivityBinding(@NonNull CoordinatorLayout rootView,
			@NonNull LinearLayout layoutBottom, @NonNull CoordinatorLayout mainContent,
			@NonNull RecyclerView scrHomeRv) {
		this.rootView = rootView;
		this.layoutBottom = layoutBottom;
		this.mainContent = mainContent;
		this.scrHomeRv = scrHomeRv;
	}

	@NonNull
	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}
}

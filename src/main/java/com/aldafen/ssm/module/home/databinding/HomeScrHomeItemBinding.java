package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class HomeScrHomeItemBinding implements ViewBinding {
	/**
	 * Inflates a new instance of [HomeScrHomeItemBinding].
	 *
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @return The initialized [HomeScrHomeItemBinding] with inflated views.
	 */
	@NonNull
	public static HomeScrHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new instance of [HomeScrHomeItemBinding].
	 *
	 * @param inflater The LayoutInflater used to inflate the layout.
	 * @param parent The parent view group to which views should be added.
	 * @param attachToParent Whether the inflated views should be attached to the parent.
	 * @return The initialized [HomeScrHomeItemBinding] with inflated views.
	 */
	@NonNull
	public static HomeScrHomeItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with the RecyclerView as parent but not attaching gives item roots proper
		// layout params. Adapters should pass attachToParent false, since attaching is done by the
		// RecyclerView.
		View root = inflater.inflate(R.layout.home_scr_home_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds a view to a [HomeScrHomeItemBinding] based on its layout resource ID.
	 *
	 * @param rootView The view to be bound to the binding.
	 * @return The initialized [HomeScrHomeItemBinding] with bound views.
	 */
	@NonNull
	public static HomeScrHomeItemBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.home_scr_item_tv;
			TextView homeScrItemTv = ViewBindings.findChildViewById(rootView, id);
			if (homeScrItemTv == null) {
				break missingId;
			}

			// The item layout's root element must be a ConstraintLayout, or this cast throws
			// ClassCastException.
			return new HomeScrHomeItemBinding((ConstraintLayout) rootView, homeScrItemTv);
		}
		// Reached only when home_scr_item_tv is not found under the root.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView homeScrItemTv;

	private HomeScrHomeItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView homeScrItemTv) {
		this.rootView = rootView;
		this.homeScrItemTv = homeScrItemTv;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}

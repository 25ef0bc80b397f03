/*
 * Binds the timer layout. inflate builds the tree from R.layout.marvel_activity_timer, and bind
 * requires one descendant, ll_bigView, besides the LinearLayout root. If ll_bigView is not found,
 * bind throws a NullPointerException with its resource name instead of returning a binding.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_activity_timer.xml.
 */
public final class MarvelActivityTimerBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llBigView;

	private MarvelActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBigView) {
		this.rootView = rootView;
		this.llBigView = llBigView;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is false so the returned view is the layout root, which bind needs.
		// Attaching to parent happens only through addView when asked.
		View root = inflater.inflate(R.layout.marvel_activity_timer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelActivityTimerBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.ll_bigView;
			LinearLayout llBigView = ViewBindings.findChildViewById(rootView, id);
			if (llBigView == null) {
				break missingId;
			}

			// The root cast fails with ClassCastException if the top view is not a LinearLayout.
			return new MarvelActivityTimerBinding((LinearLayout) rootView, llBigView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds the about layout. inflate builds the tree from R.layout.marvel_fragment_about, and bind
 * finds the ivCover image inside the ConstraintLayout root. When ivCover is not found, bind throws
 * a NullPointerException naming its resource rather than returning a binding with a null field.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_fragment_about.xml.
 */
public final class MarvelFragmentAboutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivCover;

	private MarvelFragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover) {
		this.rootView = rootView;
		this.ivCover = ivCover;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelFragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.marvel_fragment_about, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelFragmentAboutBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.ivCover;
			// Returns null if no descendant has this ID. A view with this ID that is not an
			// ImageView throws ClassCastException on assignment.
			ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			// The cast requires the layout's top view to be a ConstraintLayout.
			return new MarvelFragmentAboutBinding((ConstraintLayout) rootView, ivCover);
		}
		// id still equals R.id.ivCover here, since it is the only ID looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

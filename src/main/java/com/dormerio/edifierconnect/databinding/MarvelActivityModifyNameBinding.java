/*
 * Binds the name-editing layout. inflate builds the tree from R.layout.marvel_activity_modify_name
 * and passes the root to bind. bind looks up the EditText and then the title TextView, and builds
 * the binding only if both exist. A missing view ends in a NullPointerException that names its
 * resource.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_activity_modify_name.xml.
 */
public final class MarvelActivityModifyNameBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final EditText etName;

	@NonNull
	public final TextView tvTitle;

	private MarvelActivityModifyNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.etName = etName;
		this.tvTitle = tvTitle;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.marvel_activity_modify_name, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelActivityModifyNameBinding bind(@NonNull View rootView) {
		// Updated before each lookup, so after a break out of missingId it holds the ID that was
		// not found. If et_name is missing, the message names et_name and tv_title is never
		// searched.
		int id;
		missingId: {
			id = R.id.et_name;
			EditText etName = ViewBindings.findChildViewById(rootView, id);
			if (etName == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the layout's top view is not a
			// LinearLayout.
			return new MarvelActivityModifyNameBinding((LinearLayout) rootView, etName, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

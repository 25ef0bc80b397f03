/*
 * Binds the alarm layout, which is a single TextView: bind makes no child lookups and exposes that
 * one view both as the root and as contentTv.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_alarm_layout.xml.
 */
public final class MarvelAlarmLayoutBinding implements ViewBinding {
	@NonNull
	private final TextView rootView;

	@NonNull
	public final TextView contentTv;

	private MarvelAlarmLayoutBinding(@NonNull TextView rootView, @NonNull TextView contentTv) {
		this.rootView = rootView;
		this.contentTv = contentTv;
	}

	@NonNull
	@Override
	public TextView getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated without attaching so that the TextView itself is returned, not the parent.
		View root = inflater.inflate(R.layout.marvel_alarm_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelAlarmLayoutBinding bind(@NonNull View rootView) {
		// Needed because casting null succeeds. Without this check, a null root would yield a
		// binding whose fields are null.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root that is not a TextView throws ClassCastException here. contentTv and rootView end
		// up as the same object.
		TextView contentTv = (TextView) rootView;

		return new MarvelAlarmLayoutBinding((TextView) rootView, contentTv);
	}
}

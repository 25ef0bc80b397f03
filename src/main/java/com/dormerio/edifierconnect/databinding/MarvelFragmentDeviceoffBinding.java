/*
 * Binds the device-off layout. inflate builds the tree from R.layout.marvel_fragment_deviceoff,
 * and bind finds five views under the LinearLayout root, in order: autoOff, switch_state, tv_name,
 * tv_shutdown and tv_timed. Each lookup must succeed before the next runs. The first failure makes
 * bind throw a NullPointerException naming that ID's resource, so a returned binding never holds a
 * null view.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_fragment_deviceoff.xml.
 */
public final class MarvelFragmentDeviceoffBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout autoOff;

	/**
	 * A framework Switch. bind casts the view found under switch_state to it, so another widget
	 * type with that ID throws ClassCastException.
	 */
	@NonNull
	public final Switch switchState;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvShutdown;

	@NonNull
	public final TextView tvTimed;

	private MarvelFragmentDeviceoffBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoOff,
			@NonNull Switch switchState, @NonNull TextView tvName, @NonNull TextView tvShutdown,
			@NonNull TextView tvTimed) {
		this.rootView = rootView;
		this.autoOff = autoOff;
		this.switchState = switchState;
		this.tvName = tvName;
		this.tvShutdown = tvShutdown;
		this.tvTimed = tvTimed;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelFragmentDeviceoffBinding inflate(@NonNull LayoutInflater inflater) {
		// Convenience overload with no parent, so the root gets no layout params from a parent and
		// nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelFragmentDeviceoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater build layout params for the root. attachToRoot false
		// keeps the returned view as the root itself.
		View root = inflater.inflate(R.layout.marvel_fragment_deviceoff, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelFragmentDeviceoffBinding bind(@NonNull View rootView) {
		// Always holds the most recently looked-up ID, so the exception below can name the missing
		// view.
		int id;
		missingId: {
			id = R.id.autoOff;
			LinearLayout autoOff = ViewBindings.findChildViewById(rootView, id);
			if (autoOff == null) {
				break missingId;
			}

			id = R.id.switch_state;
			Switch switchState = ViewBindings.findChildViewById(rootView, id);
			if (switchState == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_shutdown;
			TextView tvShutdown = ViewBindings.findChildViewById(rootView, id);
			if (tvShutdown == null) {
				break missingId;
			}

			id = R.id.tv_timed;
			TextView tvTimed = ViewBindings.findChildViewById(rootView, id);
			if (tvTimed == null) {
				break missingId;
			}

			return new MarvelFragmentDeviceoffBinding((LinearLayout) rootView, autoOff, switchState, tvName,
					tvShutdown, tvTimed);
		}
		// Reached only through a break, with id holding the first ID that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

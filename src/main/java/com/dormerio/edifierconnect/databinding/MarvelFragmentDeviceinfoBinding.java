/*
 * Binds the device info layout. inflate builds the tree from R.layout.marvel_fragment_deviceinfo,
 * and bind finds three TextViews, tv_mac, tv_name and tv_version, in that order under the
 * LinearLayout root. The first one not found stops the search and bind throws a
 * NullPointerException with its resource name, so a returned binding holds all three views.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_fragment_deviceinfo.xml.
 */
public final class MarvelFragmentDeviceinfoBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tvMac;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvVersion;

	private MarvelFragmentDeviceinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMac,
			@NonNull TextView tvName, @NonNull TextView tvVersion) {
		this.rootView = rootView;
		this.tvMac = tvMac;
		this.tvName = tvName;
		this.tvVersion = tvVersion;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelFragmentDeviceinfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelFragmentDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot false keeps inflate returning the layout root. When attachToParent is true,
		// the root is added to parent afterwards.
		View root = inflater.inflate(R.layout.marvel_fragment_deviceinfo, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelFragmentDeviceinfoBinding bind(@NonNull View rootView) {
		// Set before each lookup. If tv_mac is found but tv_name is not, the break leaves id equal
		// to R.id.tv_name, and that resource name ends the exception message.
		int id;
		missingId: {
			id = R.id.tv_mac;
			TextView tvMac = ViewBindings.findChildViewById(rootView, id);
			if (tvMac == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_version;
			TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
			if (tvVersion == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the layout's top view is not a
			// LinearLayout.
			return new MarvelFragmentDeviceinfoBinding((LinearLayout) rootView, tvMac, tvName, tvVersion);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds the battery layout. inflate builds the tree from R.layout.marvel_fragment_battery. bind
 * takes the FrameLayout root as frameLayout and looks up the EdiferMarvelBatteryView by ID, so
 * frameLayout and getRoot() return the same object. If the battery view is missing, bind throws a
 * NullPointerException with its resource name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.EdiferMarvelBatteryView;

/**
 * A view binding for layout marvel_fragment_battery.xml.
 */
public final class MarvelFragmentBatteryBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * Not found by ID; bind sets it to the root itself.
	 */
	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final EdiferMarvelBatteryView marvelBatteryView;

	private MarvelFragmentBatteryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
			@NonNull EdiferMarvelBatteryView marvelBatteryView) {
		this.rootView = rootView;
		this.frameLayout = frameLayout;
		this.marvelBatteryView = marvelBatteryView;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelFragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelFragmentBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.marvel_fragment_battery, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelFragmentBatteryBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The cast runs first, so a root that is not a FrameLayout throws ClassCastException
			// before any lookup.
			FrameLayout frameLayout = (FrameLayout) rootView;

			id = R.id.marvelBatteryView;
			// The lookup result is cast to EdiferMarvelBatteryView. A view of another class with
			// this ID fails with ClassCastException rather than the missing-view exception.
			EdiferMarvelBatteryView marvelBatteryView = ViewBindings.findChildViewById(rootView, id);
			if (marvelBatteryView == null) {
				break missingId;
			}

			return new MarvelFragmentBatteryBinding((FrameLayout) rootView, frameLayout, marvelBatteryView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

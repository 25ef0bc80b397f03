/*
 * Binds the home layout, whose root view is itself the DrawerLayout, so no child lookup is done:
 * inflate builds the tree from R.layout.marvel_activity_home2 and bind only casts the root.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_activity_home2.xml.
 */
public final class MarvelActivityHome2Binding implements ViewBinding {
	@NonNull
	private final DrawerLayout rootView;

	@NonNull
	public final DrawerLayout drawerLayout;

	private MarvelActivityHome2Binding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout) {
		this.rootView = rootView;
		this.drawerLayout = drawerLayout;
	}

	@NonNull
	@Override
	public DrawerLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelActivityHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is false so inflate returns the layout's own root rather than the parent.
		// Attaching happens separately through addView.
		View root = inflater.inflate(R.layout.marvel_activity_home2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelActivityHome2Binding bind(@NonNull View rootView) {
		// Casting null succeeds in Java. Without this check, a null root would pass both casts
		// below and yield a binding holding nulls.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// drawerLayout and rootView are the same object. A root of any other type throws
		// ClassCastException here.
		DrawerLayout drawerLayout = (DrawerLayout) rootView;

		return new MarvelActivityHome2Binding((DrawerLayout) rootView, drawerLayout);
	}
}

/*
 * Binds the BLE scan layout to typed fields. inflate builds the tree from
 * R.layout.marvel_activity_scan_ble. bind casts the root, then finds eleven descendants by ID in a
 * fixed order before calling the private constructor. contentView is not looked up: it is the root
 * itself, so contentView and getRoot() return the same LinearLayout. The first ID that finds
 * nothing stops the chain, and bind throws a NullPointerException with that ID's resource name, so
 * later views are not searched.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_activity_scan_ble.xml.
 */
public final class MarvelActivityScanBleBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Same object as rootView. bind assigns it by casting the root, not through an ID lookup.
	 */
	@NonNull
	public final LinearLayout contentView;

	@NonNull
	public final TextView help;

	@NonNull
	public final LinearLayout helpMessage1Llyt;

	@NonNull
	public final TextView helpPage;

	@NonNull
	public final ImageView helpPageIv;

	@NonNull
	public final LinearLayout page1;

	@NonNull
	public final LinearLayout page2;

	@NonNull
	public final Button reScan;

	@NonNull
	public final RelativeLayout rllytScanBleTitle;

	@NonNull
	public final TextView toConnect;

	@NonNull
	public final TextView tvConnectStatus;

	@NonNull
	public final TextView tvVersion;

	private MarvelActivityScanBleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
			@NonNull TextView help, @NonNull LinearLayout helpMessage1Llyt, @NonNull TextView helpPage,
			@NonNull ImageView helpPageIv, @NonNull LinearLayout page1, @NonNull LinearLayout page2,
			@NonNull Button reScan, @NonNull RelativeLayout rllytScanBleTitle, @NonNull TextView toConnect,
			@NonNull TextView tvConnectStatus, @NonNull TextView tvVersion) {
		this.rootView = rootView;
		this.contentView = contentView;
		this.help = help;
		this.helpMessage1Llyt = helpMessage1Llyt;
		this.helpPage = helpPage;
		this.helpPageIv = helpPageIv;
		this.page1 = page1;
		this.page2 = page2;
		this.reScan = reScan;
		this.rllytScanBleTitle = rllytScanBleTitle;
		this.toConnect = toConnect;
		this.tvConnectStatus = tvConnectStatus;
		this.tvVersion = tvVersion;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelActivityScanBleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelActivityScanBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater build layout params for the root. attachToRoot false
		// keeps the returned view as the layout root, which bind needs; attaching is done by
		// addView only when requested.
		View root = inflater.inflate(R.layout.marvel_activity_scan_ble, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelActivityScanBleBinding bind(@NonNull View rootView) {
		// Set to each ID just before its lookup. After a break, it therefore holds the ID of the
		// first view that was not found.
		int id;
		missingId: {
			// The cast runs before any lookup. A root that is not a LinearLayout throws
			// ClassCastException here rather than the missing-view exception.
			LinearLayout contentView = (LinearLayout) rootView;

			id = R.id.help;
			// findChildViewById searches the root's descendants and returns null if no view
			// carries the ID. The implicit cast to the declared type throws ClassCastException if
			// the view is of another class.
			TextView help = ViewBindings.findChildViewById(rootView, id);
			if (help == null) {
				break missingId;
			}

			id = R.id.help_message1_llyt;
			LinearLayout helpMessage1Llyt = ViewBindings.findChildViewById(rootView, id);
			if (helpMessage1Llyt == null) {
				break missingId;
			}

			id = R.id.helpPage;
			TextView helpPage = ViewBindings.findChildViewById(rootView, id);
			if (helpPage == null) {
				break missingId;
			}

			id = R.id.helpPage_iv;
			ImageView helpPageIv = ViewBindings.findChildViewById(rootView, id);
			if (helpPageIv == null) {
				break missingId;
			}

			id = R.id.page1;
			LinearLayout page1 = ViewBindings.findChildViewById(rootView, id);
			if (page1 == null) {
				break missingId;
			}

			id = R.id.page2;
			LinearLayout page2 = ViewBindings.findChildViewById(rootView, id);
			if (page2 == null) {
				break missingId;
			}

			id = R.id.reScan;
			// Declared as Button, so a view with this ID of another widget type fails the implicit
			// cast with ClassCastException.
			Button reScan = ViewBindings.findChildViewById(rootView, id);
			if (reScan == null) {
				break missingId;
			}

			id = R.id.rllyt_scan_ble_title;
			RelativeLayout rllytScanBleTitle = ViewBindings.findChildViewById(rootView, id);
			if (rllytScanBleTitle == null) {
				break missingId;
			}

			id = R.id.to_connect;
			TextView toConnect = ViewBindings.findChildViewById(rootView, id);
			if (toConnect == null) {
				break missingId;
			}

			id = R.id.tv_connect_status;
			TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvConnectStatus == null) {
				break missingId;
			}

			id = R.id.tv_version;
			TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
			if (tvVersion == null) {
				break missingId;
			}

			return new MarvelActivityScanBleBinding((LinearLayout) rootView, contentView, help, helpMessage1Llyt,
					helpPage, helpPageIv, page1, page2, reScan, rllytScanBleTitle, toConnect, tvConnectStatus,
					tvVersion);
		}
		// Reached only by a break. For example, if page1 and page2 were both absent, the break
		// after page1 leaves id equal to R.id.page1, so only page1 is named in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

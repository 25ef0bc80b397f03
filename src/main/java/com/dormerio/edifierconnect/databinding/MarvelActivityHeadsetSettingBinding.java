/*
 * Binds the headset settings layout to typed fields. The static inflate overloads build the view
 * tree from R.layout.marvel_activity_headset_setting and hand its root to bind. bind looks up
 * seven child views by ID, in a fixed order, and passes them with the root to the private
 * constructor. It stops at the first ID it cannot find and throws a NullPointerException naming
 * that resource, so a binding is created only when every view was found. All fields are final and
 * set once, so callers read them directly after inflation.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding for layout marvel_activity_headset_setting.xml.
 */
public final class MarvelActivityHeadsetSettingBinding implements ViewBinding {
	/**
	 * Holds the inflated layout's top view. bind casts the root to LinearLayout, so a layout whose
	 * root is another type fails there with a ClassCastException.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView btAdd;

	@NonNull
	public final EditText btName;

	@NonNull
	public final TextView btVersion;

	@NonNull
	public final ImageView deviceImg;

	@NonNull
	public final ImageView editName;

	@NonNull
	public final RecyclerView funRecyclerView;

	@NonNull
	public final TextView voiceVersion;

	private MarvelActivityHeadsetSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
			@NonNull EditText btName, @NonNull TextView btVersion, @NonNull ImageView deviceImg,
			@NonNull ImageView editName, @NonNull RecyclerView funRecyclerView, @NonNull TextView voiceVersion) {
		this.rootView = rootView;
		this.btAdd = btAdd;
		this.btName = btName;
		this.btVersion = btVersion;
		this.deviceImg = deviceImg;
		this.editName = editName;
		this.funRecyclerView = funRecyclerView;
		this.voiceVersion = voiceVersion;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MarvelActivityHeadsetSettingBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and attaches nothing. The root therefore gets no layout params
		// from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MarvelActivityHeadsetSettingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params for the root.
		// attachToRoot is false so inflate returns the layout's own root rather than the parent;
		// attaching is done by addView below when asked.
		View root = inflater.inflate(R.layout.marvel_activity_headset_setting, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MarvelActivityHeadsetSettingBinding bind(@NonNull View rootView) {
		// Set to the ID being looked up before each lookup. When a lookup fails and control breaks
		// out of the labeled block, id names exactly the missing view.
		int id;
		missingId: {
			id = R.id.btAdd;
			// findChildViewById searches rootView's descendants and returns null when no view has
			// the ID. The assignment casts the result to TextView, so a view of another type with
			// this ID throws ClassCastException instead.
			TextView btAdd = ViewBindings.findChildViewById(rootView, id);
			if (btAdd == null) {
				break missingId;
			}

			id = R.id.btName;
			EditText btName = ViewBindings.findChildViewById(rootView, id);
			if (btName == null) {
				break missingId;
			}

			id = R.id.btVersion;
			TextView btVersion = ViewBindings.findChildViewById(rootView, id);
			if (btVersion == null) {
				break missingId;
			}

			id = R.id.deviceImg;
			ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
			if (deviceImg == null) {
				break missingId;
			}

			id = R.id.editName;
			ImageView editName = ViewBindings.findChildViewById(rootView, id);
			if (editName == null) {
				break missingId;
			}

			id = R.id.funRecyclerView;
			RecyclerView funRecyclerView = ViewBindings.findChildViewById(rootView, id);
			if (funRecyclerView == null) {
				break missingId;
			}

			id = R.id.voiceVersion;
			TextView voiceVersion = ViewBindings.findChildViewById(rootView, id);
			if (voiceVersion == null) {
				break missingId;
			}

			return new MarvelActivityHeadsetSettingBinding((LinearLayout) rootView, btAdd, btName, btVersion,
					deviceImg, editName, funRecyclerView, voiceVersion);
		}
		// Reached only through a break, with id still set to the first view not found. For
		// example, if editName is absent, deviceImg and the views before it were found, and the
		// message ends with the resource name of R.id.editName.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

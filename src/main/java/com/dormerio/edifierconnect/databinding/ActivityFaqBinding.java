/*
 * Binds a layout whose LinearLayout root contains a single RecyclerView. inflate creates the tree
 * and passes its root to bind. bind either returns the binding or throws, naming the missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView questionRv;

    /**
     * Private, so callers must go through bind, where questionRv is checked before being stored.
     */
    private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView questionRv) {
        this.rootView = rootView;
        this.questionRv = questionRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the returned root free for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the inflater returns the new root itself, which bind must receive.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.question_rv;
            // Searches beneath the root for question_rv; if it is absent, the block is left early
            // and the exception below names it.
            RecyclerView questionRv = ViewBindings.findChildViewById(rootView, id);
            if (questionRv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other type
            // throws a ClassCastException.
            return new ActivityFaqBinding((LinearLayout) rootView, questionRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

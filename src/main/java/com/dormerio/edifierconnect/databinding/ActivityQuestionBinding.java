/*
 * Binds the activity_question layout, rooted at a LinearLayout, to its one required child,
 * question_rv. inflate builds the tree and hands its root to bind. bind returns a binding only if
 * question_rv is found and otherwise throws NullPointerException naming it.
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

/** Provides access to each of {@code question_rv}. */

public final class ActivityQuestionBinding implements ViewBinding {

    /**
     * The root view, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView questionRv;

    /** Creates a new instance of the {@link ActivityQuestionBinding}. */
    private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView questionRv) {
        this.rootView = rootView;
        this.questionRv = questionRv;
    }

    /** Provides the root view. */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Creates an instance without attached to a parent view. */
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Creates an instance. */
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root instead of parent; attaching is
        // done below.
        View root = inflater.inflate(R.layout.activity_question, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view. */
    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.question_rv;
            RecyclerView questionRv = ViewBindings.findChildViewById(rootView, id);
            // With only one lookup, a break here always reports question_rv.
            if (questionRv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, else ClassCastException is thrown.
            return new ActivityQuestionBinding((LinearLayout) rootView, questionRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

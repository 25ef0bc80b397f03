// Stand-in support for the removed kotlinx.android.synthetic plugin: the view lookups behind the
// per-layout properties under kotlinx.android.synthetic.main. Kept in Java so that the Kotlin
// properties take the lookup's platform type, as the plugin's did: callers may use a view
// directly or test it for null.
package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Null while the fragment has no view. */
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}

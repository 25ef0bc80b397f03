// Stand-in for the UMeng push tag manager (com.umeng.message), written from its callers. Tags
// are kept in the app's preferences, as no push server is reached.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TagManager {
    private static final String PREFS = "push_tags";
    private static final String KEY = "tags";

    private final SharedPreferences prefs;

    TagManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> tags);
    }

    public interface TCallBack {
        void onMessage(boolean isSuccess, List<String> tags);
    }

    public void getTags(TagListCallBack callBack) {
        callBack.onMessage(true, new ArrayList<>(prefs.getStringSet(KEY, new HashSet<>())));
    }

    public synchronized void addTags(TCallBack callBack, String... tags) {
        Set<String> all = new HashSet<>(prefs.getStringSet(KEY, new HashSet<>()));
        all.addAll(Arrays.asList(tags));
        boolean saved = prefs.edit().putStringSet(KEY, all).commit();
        callBack.onMessage(saved, new ArrayList<>(all));
    }
}

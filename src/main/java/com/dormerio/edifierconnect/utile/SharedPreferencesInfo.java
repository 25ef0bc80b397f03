/*
 * Typed save and load helpers over a private preferences file named "SP". getInstance lazily
 * builds one shared instance from DormerioApplication.context, though the public constructor can
 * also make separate instances over the same file. Every save uses commit(), which writes
 * synchronously, and every load returns a fixed default when the key is missing: "" for strings,
 * false for booleans, -1 for ints.
 */
package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;

public class SharedPreferencesInfo {
    private static SharedPreferencesInfo sharedPreferencesInfo;
    Context context;
    SharedPreferences sp;
    private static final String                 TAG                      = "SharedPreferencesInfo";
    public SharedPreferencesInfo(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
    }


    /**
     * The first call must come after DormerioApplication.context is set, because the instance keeps
     * the context it was built with.
     */
    public static SharedPreferencesInfo getInstance() {

        if (sharedPreferencesInfo == null) {
            synchronized (SharedPreferencesInfo.class) {
                if (sharedPreferencesInfo == null) {
                    sharedPreferencesInfo = new SharedPreferencesInfo(DormerioApplication.context);
                }
            }
        }
        return sharedPreferencesInfo;
    }

    public void SaveString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String LoadString(String key) {
        return sp.getString(key, "");
    }

    public void SaveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    public boolean LoadBoolean(String key) {
        return sp.getBoolean(key, false);
    }
    /**
     * A null default is unboxed to boolean and throws a NullPointerException.
     */
    public boolean LoadBoolean(String key,Boolean value) {
        return sp.getBoolean(key, value);
    }
    public void SaveInt(String key, int value) {

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        boolean s = editor.commit();
        Log.i(TAG, "SaveInt -- key:" + key + ",value:" + value + ",isSuccess:" + s);
    }
    public int LoadInt(String key) {
        // A stored -1 can't be told apart from a missing key.
        return sp.getInt(key, -1);
    }

    private final String CODE = "code";
    /**
     * Never read; getCode and setCode go straight to the preference stored under "code".
     */
    private Boolean code;
    public Boolean getCode() {
        return LoadBoolean(CODE);
    }

    /**
     * Passing null throws a NullPointerException when it is unboxed for SaveBoolean.
     */
    public void setCode(Boolean code) {
        SaveBoolean(CODE, code);
    }
}

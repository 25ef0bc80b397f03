/*
 * Wraps one preference file in static getters and setters, and fetches the file again through sp()
 * on each call. Scalars go straight into the file. Lists, maps and objects are serialized,
 * Base64-encoded and stored as a string under their key, so getString on such a key returns the
 * encoded text.
 */
package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static access to the app's preference file "SP", the same file SharedPreferencesInfo uses, so a
 * key written through one class reads back through the other. Lists, maps and objects are stored
 * as Base64 of their Java serialization; their elements must be Serializable.
 * The first call must come after DormerioApplication.context is set.
 */
public class SharedPreferencesManager {

    private static final String TAG = "SharedPreferencesManager";
    private static final String FILE_NAME = "SP";

    private static SharedPreferences sp() {
        return DormerioApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value at once; every put method here works this way.
        sp().edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as "".
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0; use the
        // two-argument form when that matters.
        return sp().getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    /**
     * A null list removes the key.
     */
    public static void putList(String key, List<?> list) {
        if (list == null) {
            removeData(key);
            return;
        }
        // Copied into an ArrayList, so the stored object is always a serializable list type
        // whatever implementation the caller passes.
        putSerializable(key, new ArrayList<>(list));
    }

    /**
     * The stored list, or null when none is stored or it cannot be read back.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String key) {
        // The cast to List is checked at runtime, so a key holding a map throws ClassCastException
        // here. T is not checked and fails only where an element is used.
        return (List<T>) getSerializable(key);
    }

    public static void putMap(String key, Map<?, ?> map) {
        if (map == null) {
            removeData(key);
            return;
        }
        // Stored as a HashMap, the same type getMap casts back to.
        putSerializable(key, new HashMap<>(map));
    }

    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> getMap(String key) {
        return (HashMap<K, V>) getSerializable(key);
    }

    public static void putObject(String key, Serializable object) {
        if (object == null) {
            removeData(key);
            return;
        }
        putSerializable(key, object);
    }

    public static Object getObject(String key) {
        return getSerializable(key);
    }

    public static void removeData(String key) {
        sp().edit().remove(key).apply();
    }

    private static void putSerializable(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the text on one line, and getSerializable decodes it with the same
            // flag.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // A failure, such as an element that is not Serializable, is only logged. The key
            // keeps its earlier value.
            Log.e(TAG, "put " + key + " failed: " + e);
        }
    }

    private static Object getSerializable(String key) {
        String text = sp().getString(key, null);
        // A missing key and an empty string both mean nothing is stored.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Bad Base64, a stream that no longer matches its class, or any other read error gives
            // null, the same as a missing key.
            Log.e(TAG, "get " + key + " failed: " + e);
            return null;
        }
    }
}

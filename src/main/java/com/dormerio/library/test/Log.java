package com.dormerio.library.test;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * In-app log buffer shown by the log screen: the newest entry first, at most MAX_SIZE entries
 * (the oldest are dropped). Safe to call from any thread.
 */
public class Log {

    public static final int MAX_SIZE = 3000;

    private static final LinkedList<String> entries = new LinkedList<>();
    private static volatile OnLogChangeListener listener;

    public static void add(String line) {
        synchronized (entries) {
            entries.addFirst(line);
            if (entries.size() > MAX_SIZE) {
                entries.removeLast();
            }
        }
        OnLogChangeListener l = listener;
        if (l != null) {
            l.onChange();
        }
    }

    /**
     * A snapshot of the buffer, newest first.
     */
    public static List<String> log() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }

    static String get(int index) {
        synchronized (entries) {
            return index < entries.size() ? entries.get(index) : "";
        }
    }

    static int size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    public static void setOnLogChangeListener(OnLogChangeListener onLogChangeListener) {
        listener = onLogChangeListener;
    }

    public static void clearOnLogChangeListener() {
        listener = null;
    }
}

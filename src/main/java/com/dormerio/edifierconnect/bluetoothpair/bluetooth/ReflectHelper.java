/*
 * A caller resolves a class with classFromName, a declared method on it with method, then calls it
 * through invoke. invoke turns a null Method into a null result, so a chain of these calls needs
 * only one null check at the end.
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

import java.lang.reflect.Method;

/**
 * Reflection on hidden framework members; every lookup or call that fails gives null.
 */
public class ReflectHelper {

    private ReflectHelper() {
    }

    public static Class<?> classFromName(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * getDeclaredMethod finds only methods declared on cls itself, not inherited ones, and
     * setAccessible opens private ones; a null cls also ends in null.
     */
    public static Method method(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            Method method = cls.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object invoke(Method method, Object receiver, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (Throwable e) {
            return null;
        }
    }
}

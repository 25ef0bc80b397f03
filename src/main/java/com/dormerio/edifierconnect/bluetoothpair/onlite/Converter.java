/*
 * Static helpers turning lists of FirmwareVersion, TWSImages and Integer into JSON text with Gson
 * and back, for storage as strings. Null input returns null, except in seriesToString.
 */
package com.dormerio.edifierconnect.bluetoothpair.onlite;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Converter {

    public static String FirmwareVersions2string(List<FirmwareVersion> firmwareVersion) {
        if (firmwareVersion == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(firmwareVersion);
    }

    public static String TWSImages2string(List<TWSImages> twsImages) {
        if (twsImages == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(twsImages);
    }

    public static List<TWSImages> string2TWSImages(String twsImages) {
        if (twsImages == null)
            return null;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TWSImages objects rather than generic maps.
        return gson.fromJson(twsImages, new TypeToken<List<TWSImages>>() {
        }.getType());
    }

    public static List<FirmwareVersion> string2FirmwareVersions(String twsImages) {
        if (twsImages == null)
            return null;
        Gson gson = new Gson();
        return gson.fromJson(twsImages, new TypeToken<List<FirmwareVersion>>() {
        }.getType());
    }


    /**
     * No null check here. Gson writes a null list as the text "null", which stringToSeries parses
     * back to null.
     */
    public static String seriesToString(List<Integer> series) {
        Gson gson = new Gson();
        return gson.toJson(series);
    }

    public static List<Integer> stringToSeries(String series) {
        if (series == null)
            return null;
        Gson gson = new Gson();
        return gson.fromJson(series, new TypeToken<List<Integer>>() {
        }.getType());
    }
}

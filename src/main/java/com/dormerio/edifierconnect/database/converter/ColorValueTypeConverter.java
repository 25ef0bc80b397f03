/*
 * Converts in both directions with one Gson instance: Room calls stringToSomeObjectList when it
 * reads a row and someObjectListToString when it writes one.
 */
package com.dormerio.edifierconnect.database.converter;

import androidx.room.TypeConverter;

import com.dormerio.edifierconnect.mode.ColorValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Stores ColorBlockDBBean.color_value_list as one JSON text column.
 */
public class ColorValueTypeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public List<ColorValue> stringToSomeObjectList(String data) {
        // A NULL column yields an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous subclass keeps the element type, so Gson builds ColorValue objects rather
        // than generic maps.
        Type listType = new TypeToken<List<ColorValue>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<ColorValue> someObjects) {
        // A null list is written as the text null, which reads back as null rather than as an
        // empty list.
        return gson.toJson(someObjects);
    }
}

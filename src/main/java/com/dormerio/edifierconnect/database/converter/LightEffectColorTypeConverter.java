/*
 * Lets Room keep a list of light-effect colours in one text column by writing it as JSON and
 * parsing it back with a shared Gson instance.
 */
package com.dormerio.edifierconnect.database.converter;

import androidx.room.TypeConverter;

import com.dormerio.edifierconnect.database.LightEffectColor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LightEffectColorTypeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public List<LightEffectColor> stringToSomeObjectList(String data) {
        // A NULL column yields an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // Captures List<LightEffectColor>, so the elements come back as LightEffectColor objects
        // rather than maps.
        Type listType = new TypeToken<List<LightEffectColor>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<LightEffectColor> someObjects) {
        // A null list becomes the text null.
        return gson.toJson(someObjects);
    }
}

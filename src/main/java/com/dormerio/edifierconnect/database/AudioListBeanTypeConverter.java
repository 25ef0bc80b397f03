/*
 * Converts a group's audio list to and from JSON with Gson, so Room can keep the list in a single
 * text column.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class AudioListBeanTypeConverter {
    Gson gson = new Gson();

    @TypeConverter
    public List<MusicGroupBean.AudioListBean> stringToSomeObjectList(String data) {
        // A NULL column reads back as an empty immutable list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken keeps the element type at runtime, so Gson builds AudioListBean objects
        // rather than generic maps.
        Type listType = new TypeToken<List<MusicGroupBean.AudioListBean>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<MusicGroupBean.AudioListBean> someObjects) {
        return gson.toJson(someObjects);
    }
}

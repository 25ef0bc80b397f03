/*
 * Room type converter that stores a List<Integer> as Gson JSON text, such as [1,2,3], and parses
 * it back. A null column reads back as an empty immutable list.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ListIntegerTypeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public  List<Integer> stringToSomeObjectList(String data) {

        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken lets Gson build Integer elements instead of its default number type.
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public  String someObjectListToString(List<Integer> someObjects) {
        return gson.toJson(someObjects);
    }

}

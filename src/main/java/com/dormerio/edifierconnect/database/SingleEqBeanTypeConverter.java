/*
 * Room type converters that store a list of CustomEqBean.SingleEqBean as JSON text through Gson
 * and parse it back. A null column is read as an empty list.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class SingleEqBeanTypeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public List<CustomEqBean.SingleEqBean> stringToSomeObjectList(String data) {
        if (data == null) {
            // Collections.emptyList is immutable, so a caller that adds to the list returned for a
            // null column will throw.
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<CustomEqBean.SingleEqBean>>() {
        }.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<CustomEqBean.SingleEqBean> someObjects) {
        return gson.toJson(someObjects);
    }

}

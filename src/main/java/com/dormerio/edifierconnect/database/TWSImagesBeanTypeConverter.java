/*
 * Room type converters that persist a list of ProductBean.TWSImagesBean as a Gson JSON string and
 * parse it back. A null stored string becomes an immutable empty list.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.TypeConverter;

import com.dormerio.edifierconnect.mode.ProductBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class TWSImagesBeanTypeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public List<ProductBean.TWSImagesBean> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds TWSImagesBean objects rather than untyped maps.
        Type listType = new TypeToken<List<ProductBean.TWSImagesBean>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<ProductBean.TWSImagesBean> someObjects) {
        return gson.toJson(someObjects);
    }
}

/*
 * Room type converter that stores a list of ProductBean.FirmwareVersionBean as Gson JSON text and
 * rebuilds the list on read. A null column reads back as an empty immutable list rather than null.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.TypeConverter;

import com.dormerio.edifierconnect.mode.ProductBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class FirmwareVersionBeanTypeConverter {
    Gson gson = new Gson();

    @TypeConverter
    public  List<ProductBean.FirmwareVersionBean> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }
        // The TypeToken keeps the element type so Gson builds FirmwareVersionBean objects.
        Type listType = new TypeToken<List<ProductBean.FirmwareVersionBean>>() {
        }.getType();
        return  gson.fromJson(data, listType);
    }

    @TypeConverter
    public  String someObjectListToString(List<ProductBean.FirmwareVersionBean> someObjects) {
        return gson.toJson(someObjects);
    }


}

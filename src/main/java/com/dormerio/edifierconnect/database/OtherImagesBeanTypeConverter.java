/*
 * Lets Room store a list of ProductBean.OtherImagesBean in one text column by writing it as a JSON
 * string with Gson and parsing it back on read.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.TypeConverter;

import com.dormerio.edifierconnect.mode.ProductBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OtherImagesBeanTypeConverter {
    //1，定义Gson对象
    Gson gson = new Gson();

    //2、通过Gson进行对象与JSON之间的互相转换
    @TypeConverter
    public List<ProductBean.OtherImagesBean>  stringToSomeObjectList(String data) {
        // A null column reads as an immutable empty list, so a caller cannot add to what comes
        // back here.
        if (data == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<ProductBean.OtherImagesBean>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    //3、通过Gson进行json转字符串
    @TypeConverter
    public String someObjectListToString(List<ProductBean.OtherImagesBean> someObjects) {
        return gson.toJson(someObjects);
    }
}

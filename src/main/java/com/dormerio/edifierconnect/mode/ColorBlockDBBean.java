/*
 * Room entity for one palette row: a primary key that the caller sets, a name, a product id held
 * as text, and the colour list, which is stored as one JSON column through
 * ColorValueTypeConverter.
 */
package com.dormerio.edifierconnect.mode;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.util.List;

/**
 * Local copy of a product's honeycomb colour palette.
 */
@Entity
public class ColorBlockDBBean {
    @PrimaryKey
    private int id;
    private String name;
    private String product_id;
    /**
     * A null list is written as JSON null and read back as null, while a NULL column reads back as
     * an empty list.
     */
    private List<ColorValue> color_value_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public List<ColorValue> getColor_value_list() {
        return color_value_list;
    }

    public void setColor_value_list(List<ColorValue> color_value_list) {
        this.color_value_list = color_value_list;
    }
}

package com.dormerio.edifierconnect.database;

import java.util.List;

/**
 * One light effect of a DIY file, with the colours it offers.
 */
public class LightEffectColor {
    private List<ColorValueBean> color_value;

    public List<ColorValueBean> getColor_value() {
        return color_value;
    }

    public void setColor_value(List<ColorValueBean> color_value) {
        this.color_value = color_value;
    }

    /**
     * A selectable colour: key names it, value_arr holds its red, green, blue (and further)
     * channel values. Beans sort by key, numerically when both keys are numbers.
     */
    public static class ColorValueBean implements Comparable<ColorValueBean> {
        private String key;
        private List<Integer> value_arr;

        public ColorValueBean() {
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<Integer> getValue_arr() {
            return value_arr;
        }

        public void setValue_arr(List<Integer> value_arr) {
            this.value_arr = value_arr;
        }

        @Override
        public int compareTo(ColorValueBean o) {
            String a = key == null ? "" : key;
            String b = o.key == null ? "" : o.key;
            try {
                return Integer.compare(Integer.parseInt(a.trim()), Integer.parseInt(b.trim()));
            } catch (NumberFormatException e) {
                return a.compareTo(b);
            }
        }

        @Override
        public String toString() {
            return "ColorValueBean{key='" + key + "', value_arr=" + value_arr + '}';
        }
    }
}

/*
 * Holds one custom EQ record as plain data: the strings name, dateHex, metadata and deviceType,
 * plus a list of SingleEqBean entries that each carry the integers band, filter, freq, gain and q.
 * The class has no persistence code of its own; callers fill it through constructors or setters
 * and read it back through getters, and both toString methods print every field.
 */
package com.dormerio.edifierconnect.database;

import java.util.List;

public class CustomEqBean {
    String name;
    String dateHex;
    String metadata;
    String deviceType;
    /**
     * Unlike the other fields this one is private, and it stays null unless the five-argument
     * constructor or setSingleEqBeans sets it.
     */
    private List<SingleEqBean> singleEqBeans;

    @Override
    public String toString() {
        return "CustomEqBean{" +
                "name='" + name + '\'' +
                ", dateHex='" + dateHex + '\'' +
                ", metadata='" + metadata + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", singleEqBeans=" + singleEqBeans +
                '}';
    }

    public CustomEqBean() {
    }

    /**
     * Leaves metadata and singleEqBeans null.
     */
    public CustomEqBean(String name, String dateHex, String deviceType) {
        this.name = name;
        this.dateHex = dateHex;
        this.deviceType = deviceType;
    }

    /**
     * deviceType comes before metadata in the parameters, unlike the field order, and two swapped
     * String arguments still compile.
     */
    public CustomEqBean(String name, String dateHex, String deviceType, String metadata, List<SingleEqBean> singleEqBeans) {
        this.name = name;
        this.dateHex = dateHex;
        this.metadata = metadata;
        this.deviceType = deviceType;
        this.singleEqBeans = singleEqBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateHex() {
        return dateHex;
    }

    public void setDateHex(String dateHex) {
        this.dateHex = dateHex;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<SingleEqBean> getSingleEqBeans() {
        return singleEqBeans;
    }

    public void setSingleEqBeans(List<SingleEqBean> singleEqBeans) {
        this.singleEqBeans = singleEqBeans;
    }

    public static class SingleEqBean {
        int band;

        public SingleEqBean() {
        }

        /**
         * Takes no filter argument, so the bean keeps the default filter value of 13.
         */
        public SingleEqBean(int band, int freq, int gain, int q) {
            this.band = band;
            this.freq = freq;
            this.gain = gain;
            this.q = q;
        }

        /**
         * This default applies to every SingleEqBean, whichever constructor built it, until
         * setFilter changes it.
         */
        int filter=13;
        int freq;
        int gain;
        int q;


        public int getBand() {
            return band;
        }

        public void setBand(int band) {
            this.band = band;
        }

        public int getFilter() {
            return filter;
        }

        public void setFilter(int filter) {
            this.filter = filter;
        }

        public int getFreq() {
            return freq;
        }

        public void setFreq(int freq) {
            this.freq = freq;
        }

        public int getGain() {
            return gain;
        }

        public void setGain(int gain) {
            this.gain = gain;
        }

        public int getQ() {
            return q;
        }

        public void setQ(int q) {
            this.q = q;
        }

        @Override
        public String toString() {
            return "SingleEqBean{" +
                    "band=" + band +
                    ", filter=" + filter +
                    ", freq=" + freq +
                    ", gain=" + gain +
                    ", q=" + q +
                    '}';
        }
    }
}

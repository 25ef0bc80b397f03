/*
 * Holds one equalizer preset: a name, a list of per-band settings and a timestamp kept both as a
 * hex string and as its decimal int form. The hex-taking constructors parse the hex with
 * BigInteger and store the untouched input in metadate. When the input is all zeros, they swap it
 * for the result of MyUtils.getCurTimeHex() first. Everything else is plain getters and setters.
 * The class and its nested SingleEqBean are both Serializable, so a preset and its band list can
 * be serialized as one object graph.
 */
package com.dormerio.edifierconnect.mode;

import android.util.Log;

import com.dormerio.edifierconnect.utile.MyUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

public class MyEqBean implements Serializable {
    private static final String TAG = "MyEqBean";

    /**
     * Set only by the five-argument constructor or setId; every other constructor leaves it at 0.
     */
    int id;
    String name;
    String date;
    /**
     * Receives the dateHex argument exactly as passed, before any replacement, so an all-zero
     * input is kept here while dateHex holds the substituted value.
     */
    String metadate;
    String deviceType;
    String dateHex;//设备时间但Hex时间

    /**
     * Stored by reference: getSingleEqs returns this same list, so changes a caller makes to it
     * show up in the bean.
     */
    List<SingleEqBean> SingleEqs;


    String metadata;


    public String getDateHex() {
        return dateHex;
    }

    public void setDateHex(String dateHex) {
        this.dateHex = dateHex;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public MyEqBean(List<SingleEqBean> singleEqs) {
        SingleEqs = singleEqs;
    }

    public MyEqBean() {
    }

    /**
     * Sets date to the current epoch milliseconds written as a decimal string; dateHex, metadate
     * and deviceType stay null.
     */
    public MyEqBean(String name, List<SingleEqBean> singleEqs) {
        SingleEqs = singleEqs;
        this.name = name;
        long currentTimeMillis = System.currentTimeMillis();
        date = String.valueOf(currentTimeMillis);
        MyUtils.int2byte((int) currentTimeMillis);

    }

    /**
     * dateHex must be non-null, since equals is called on it, and must be hex text, or BigInteger
     * throws NumberFormatException. intValue keeps only the low 32 bits as a signed int, so
     * "0000000A" gives date "10", "FFFFFFFF" gives "-1", and digits beyond the last eight are
     * lost.
     */
    public MyEqBean(String name, String dateHex, List<SingleEqBean> singleEqs) {
        SingleEqs = singleEqs;
        this.name = name;
        this.metadate = dateHex;
        // An all-zero device time is replaced by the current time
        if (dateHex.equals("00000000")){
            dateHex = MyUtils.getCurTimeHex();
        }
        BigInteger bigInteger = new BigInteger(dateHex, 16);
        int deviceTime = bigInteger.intValue();
        date = String.valueOf(deviceTime);
        Log.d(TAG, "dateHex:" + dateHex + ",name:" + name+",date:"+date );
        // The field gets the possibly replaced value, while metadate keeps the original.
        this.dateHex = dateHex;
    }

    /**
     * Same parsing and null/hex preconditions as the three-argument constructor, additionally
     * recording deviceType.
     */
    public MyEqBean(String name, String dateHex,String deviceType, List<SingleEqBean> singleEqs) {
        SingleEqs = singleEqs;
        this.name = name;
        this.metadate = dateHex;
        if (dateHex.equals("00000000")){
            dateHex = MyUtils.getCurTimeHex();
        }
        BigInteger bigInteger = new BigInteger(dateHex, 16);
        int deviceTime = bigInteger.intValue();
        date = String.valueOf(deviceTime);
        Log.d(TAG, "dateHex:" + dateHex + ",name:" + name+",date:"+date );
        this.dateHex = dateHex;
        this.deviceType = deviceType;
    }

    /**
     * Same parsing again, also setting id; this is the only constructor that fills every field.
     */
    public MyEqBean(int id, String name, String dateHex,String deviceType, List<SingleEqBean> singleEqs) {
        SingleEqs = singleEqs;
        this.id = id;
        this.name = name;
        this.metadate = dateHex;
        if (dateHex.equals("00000000")){
            dateHex = MyUtils.getCurTimeHex();
        }
        BigInteger bigInteger = new BigInteger(dateHex, 16);
        int deviceTime = bigInteger.intValue();
        date = String.valueOf(deviceTime);
        Log.d(TAG, "dateHex:" + dateHex + ",name:" + name+",date:"+date+",id:"+id );
        this.dateHex = dateHex;
        this.deviceType = deviceType;
    }

    /**
     * Only dateHex is filled, with the byte array rendered as hex text. The local variable named
     * date shadows the field, so the date field and metadate stay null.
     */
    public MyEqBean(String name, byte[] dateArray, List<SingleEqBean> singleEqs) {
        SingleEqs = singleEqs;
        this.name = name;
        String date = MyUtils.Bytes2HexString(dateArray);
        this.dateHex = date;

    }

    public List<SingleEqBean> getSingleEqs() {
        return SingleEqs;
    }

    public void setSingleEqs(List<SingleEqBean> singleEqs) {
        SingleEqs = singleEqs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getMetadate() {
        return metadate;
    }

    public void setMetadate(String metadate) {
        this.metadate = metadate;
    }

    /**
     * Prints only the band list; name, id and the time fields are left out.
     */
    @Override
    public String toString() {
        return "MyEqBean{" +
                "SingleEqs=" + SingleEqs +
                '}';
    }

    /**
     * One band entry of a preset; it must be Serializable because it sits inside the SingleEqs
     * list of a Serializable MyEqBean.
     */
    public static class SingleEqBean implements Serializable {
        //band 波段
        int band;
        //滤波
        int filter;
        //频率
        int freq;
        // 增益
        int gain;
        int q;

        /**
         * filter starts at 0x0D in both constructors; here band, freq, gain and q stay 0 until
         * set.
         */
        public SingleEqBean() {
            filter = 0x0D;
        }

        public SingleEqBean(int band, int freq, int gain, int q) {
            this.band = band;
            this.filter = 0x0D;
            this.freq = freq;
            this.gain = gain;
            this.q = q;
        }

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

/*
 * Standalone main plus static helpers for bit strings, dotted version numbers, a four-byte
 * coordinate and a product list fetch. main prints getBit for bits 7 down to 3 of 0xE0. The
 * helpers share no state, except that getProductList appends to the static list.
 */
package com.dormerio.edifierconnect.utile;

import com.dormerio.edifierconnect.mode.ProductBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TestJava {
    private static List<ProductBean> list = new ArrayList<>();

    public static void main(String[] args) {

        // 0xE0 is 1110 0000, and getBit(byte, int) returns 0 for a set bit, so these lines print
        // 0, 0, 0, 1, 1.
        System.out.println(getBit((byte) 0xe0, 7));
        System.out.println(getBit((byte) 0xe0, 6));
        System.out.println(getBit((byte) 0xe0, 5));
        System.out.println(getBit((byte) 0xe0, 4));
        System.out.println(getBit((byte) 0xe0, 3));

    }



    /**
     * Weights each dot-separated number by a power of 100, e.g. "1.2.3" gives 1*10000 + 2*100 + 3
     * = 10203; null or empty returns 0, and a non-numeric part throws NumberFormatException. Parts
     * of 100 or more overlap their neighbour, so "1.100" and "2.0" both give 200.
     */
    static long handleVersion(String version) {

        if(version == null || version.length() == 0){
            return 0;
        }
        long result = 0;
        String[] versionArray = version.split("\\.");
        for (int i = 1; i <= versionArray.length; i++) {
            result += ((Integer.valueOf(versionArray[i - 1]) * Math.pow(100, versionArray.length - i)));
        }
        return result;

    }




    /**
     * Asynchronous GET whose callback runs on an OkHttp thread, parses the body as a JSON array
     * and appends only beans whose isIsPublish is true to the static list, so repeated calls
     * accumulate.
     */
    private static void getProductList() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://203.0.113.10/api/products")
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonParser parser = new JsonParser();
                JsonArray jsonArray = parser.parse(response.body().string()).getAsJsonArray();

                for (JsonElement jsonElement : jsonArray) {
                    ProductBean bean = new Gson().fromJson(jsonElement, ProductBean.class);
                    if(bean.isIsPublish()){
                        list.add(bean);
                    }
                }
                System.out.println(list.toString());
            }
        });

    }


    /**
     * Eight characters, most significant bit first, e.g. (byte) 0xE0 gives "11100000".
     */
    public static String getBit(byte b) {
        StringBuffer sb = new StringBuffer();
        sb.append(((b >> 7) & 0x1))
                .append(((b >> 6) & 0x1))
                .append(((b >> 5) & 0x1))
                .append(((b >> 4) & 0x1))
                .append(((b >> 3) & 0x1))
                .append(((b >> 2) & 0x1))
                .append(((b >> 1) & 0x1))
                .append(((b >> 0) & 0x1));
        return sb.toString();
    }

    /**
     * Accepts only 4 or 8 characters and returns 0 otherwise. An 8-bit string starting with 1 is
     * read as two's complement, e.g. "11100000" gives 224 - 256 = -32, and a 4-bit string gives 0
     * to 15. Characters other than 0 and 1 throw NumberFormatException.
     */
    public static byte bitToByte(String byteStr) {
        if (byteStr == null) {
            return 0;
        }
        int re = 0, len = byteStr.length();
        if (len != 4 && len != 8) {
            return 0;
        }
        if (len == 8) {// 8 bit处理
            if (byteStr.charAt(0) == '0') {// 正数
                re = Integer.parseInt(byteStr, 2);
            } else {// 负数
                re = Integer.parseInt(byteStr, 2) - 256;
            }
        } else {//4 bit处理
            re = Integer.parseInt(byteStr, 2);
        }
        return (byte) re;
    }

    /**
     * Returns 0 when bit n is set and 1 when it is clear.
     */
    private static int getBit(byte b, int n) {
        if ((b & (1 << n)) > 0) {
            return 0;
        } else {
            return 1;
        }

    }

    /**
     * Joins the four bytes big-endian and divides by one million, e.g. 0x07 0x5B 0xCD 0x15 gives
     * 123456789 and so 123.456789. int arithmetic wraps, so a first byte of 0x80 or more gives the
     * negative two's-complement value.
     */
    static double getCoord(byte b1, byte b2, byte b3, byte b4) {
        int b[] = new int[4];
        b[0] = b1 & 255;
        b[1] = b2 & 255;
        b[2] = b3 & 255;
        b[3] = b4 & 255;
        int re = b[0] * 256 *256*256 + b[1] * 256 * 256 + b[2] * 256 + b[3];
        return re / 1000000.00;

    }


}

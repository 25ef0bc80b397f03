package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.ProductBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared helpers: hex and byte conversion for the device frames (big-endian unless a name says
 * Little), bit access on function bytes, locale checks, time formatting and small text checks.
 */
public class MyUtils {

    private static final String TAG = "MyUtils";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private static final MyUtils INSTANCE = new MyUtils();

    public static MyUtils instance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- hex text

    /**
     * Upper-case hex, two digits a byte, no separator. Null or empty gives "".
     */
    public static String Bytes2HexString(byte[] b) {
        if (b == null || b.length == 0) return "";
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte value : b) {
            sb.append(HEX[(value >> 4) & 0x0F]).append(HEX[value & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * One byte as two upper-case hex digits, e.g. 0x0A gives "0A".
     */
    public static String Byte2HexString(byte b) {
        return "" + HEX[(b >> 4) & 0x0F] + HEX[b & 0x0F];
    }

    public static String byteToHex(byte b) {
        return Byte2HexString(b);
    }

    /**
     * Hex text to bytes. Spaces are ignored; an odd length gets a leading "0".
     */
    public static byte[] HexStringToByteArray(String s) {
        if (s == null) return new byte[0];
        s = s.replace(" ", "");
        if (s.length() % 2 != 0) s = "0" + s;
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4)
                    | Character.digit(s.charAt(2 * i + 1), 16));
        }
        return data;
    }

    public static byte[] hex2byte(String hex) {
        return HexStringToByteArray(hex);
    }

    /**
     * A number as upper-case hex with at least two digits, e.g. 10 gives "0A".
     */
    public static String DecToHex(int dec) {
        String hex = Integer.toHexString(dec).toUpperCase(Locale.ROOT);
        return hex.length() < 2 ? "0" + hex : hex;
    }

    /**
     * Hex text to its value, e.g. "FF" gives 255. Empty or invalid text gives 0.
     */
    public static int hexStringToAlgorism(String hex) {
        if (TextUtils.isEmpty(hex)) return 0;
        try {
            return Integer.parseInt(hex.trim(), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * UTF-8 bytes of the text as hex.
     */
    public static String str2HexStr(String str) {
        if (str == null) return "";
        return Bytes2HexString(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeStrinToHex(String str) {
        return str2HexStr(str);
    }

    /**
     * Reverse of str2HexStr: hex digits to UTF-8 text.
     */
    public static String hexToString(String hex) {
        if (hex == null) return "";
        return new String(HexStringToByteArray(hex), StandardCharsets.UTF_8);
    }

    /**
     * Hex text split into byte pairs with spaces, for logs ("AA0B01" gives "AA 0B 01").
     */
    public static String codeString(String hex) {
        if (hex == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(hex, i, Math.min(i + 2, hex.length()));
        }
        return sb.toString();
    }

    /**
     * Text sent by the device as UTF-8 bytes; zero padding at the end is dropped.
     */
    public static String parseStringHex(byte[] data) {
        if (data == null) return "";
        int end = data.length;
        while (end > 0 && data[end - 1] == 0) end--;
        return new String(data, 0, end, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- numbers and bytes

    /**
     * Big-endian unsigned value of up to four bytes (the frame length at [3..4]).
     */
    public static int byte2intBig(byte[] b) {
        int value = 0;
        for (byte x : b) {
            value = (value << 8) | (x & 0xFF);
        }
        return value;
    }

    public static int byte2intBig(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    public static int byte2IntBig(byte[] b) {
        return byte2intBig(b);
    }

    public static int byteBE2Int(byte[] b) {
        return byte2intBig(b);
    }

    public static int byteArray2Int(byte[] b) {
        return byte2intBig(b);
    }

    /**
     * Big-endian length fields of the OTA file header.
     */
    public static int byte2Int(byte[] b) {
        return byte2intBig(b);
    }

    /**
     * Little-endian unsigned value (low byte first), as the 0xFE OTA frames carry it.
     */
    public static int byte2int(byte[] b) {
        int value = 0;
        for (int i = b.length - 1; i >= 0; i--) {
            value = (value << 8) | (b[i] & 0xFF);
        }
        return value;
    }

    /**
     * Four bytes from offset, low byte first.
     */
    public static int bytesToInt(byte[] src, int offset) {
        return (src[offset] & 0xFF)
                | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16)
                | ((src[offset + 3] & 0xFF) << 24);
    }

    /**
     * Four bytes from offset, high byte first.
     */
    public static int bytesToInt2(byte[] src, int offset) {
        return ((src[offset] & 0xFF) << 24)
                | ((src[offset + 1] & 0xFF) << 16)
                | ((src[offset + 2] & 0xFF) << 8)
                | (src[offset + 3] & 0xFF);
    }

    /**
     * Up to eight bytes, low byte first (the reversed date stamp of an EQ entry).
     */
    public static long byteToLong(byte[] b) {
        long value = 0;
        for (int i = Math.min(b.length, 8) - 1; i >= 0; i--) {
            value = (value << 8) | (b[i] & 0xFF);
        }
        return value;
    }

    /**
     * The low 16 bits, high byte first.
     */
    public static byte[] shortToByteBig(int s) {
        return new byte[]{(byte) ((s >> 8) & 0xFF), (byte) (s & 0xFF)};
    }

    /**
     * The low 16 bits, low byte first.
     */
    public static byte[] shortToByteLittle(int s) {
        return new byte[]{(byte) (s & 0xFF), (byte) ((s >> 8) & 0xFF)};
    }

    public static byte[] short2ByteArray(short s) {
        return shortToByteBig(s);
    }

    public static byte[] intToBytesBig(int value) {
        return new byte[]{(byte) ((value >> 24) & 0xFF), (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    public static byte[] intToBytesLittle(int value) {
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF)};
    }

    public static byte[] int2byte(int value) {
        return intToBytesBig(value);
    }

    public static byte[] reverseByteArray(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return result;
    }

    /**
     * XOR layer of the device frames; same rule as CommandData.decryptOrEncryptData.
     */
    public static byte[] decryptOrEncryptData(byte[] eb) {
        return CommandData.getInstance().decryptOrEncryptData(eb);
    }

    /**
     * Text to int; empty or invalid text gives 0.
     */
    public static int stringToInt(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "1.2.3" to a number that orders like the version: each of up to four parts takes three
     * decimal places, missing parts count 0 and non-digits are ignored.
     */
    public static long handleVersion(String version) {
        long value = 0;
        String[] parts = TextUtils.isEmpty(version) ? new String[0] : version.trim().split("\\.");
        for (int i = 0; i < 4; i++) {
            long part = 0;
            if (i < parts.length) {
                String digits = parts[i].replaceAll("[^0-9]", "");
                if (!digits.isEmpty()) {
                    part = Long.parseLong(digits.length() > 6 ? digits.substring(0, 6) : digits);
                }
            }
            value = value * 1000 + Math.min(part, 999);
        }
        return value;
    }

    // ---------------------------------------------------------------- bits

    /**
     * Bit i of b (0 = least significant) as 0 or 1.
     */
    public static int getBit(byte b, int i) {
        return (b >> i) & 0x1;
    }

    /**
     * The eight bits of b, most significant first, e.g. 0x05 gives "00000101".
     */
    public static String getBits(byte b) {
        return byteToBit(b);
    }

    public static String getBits(int b) {
        return byteToBit((byte) b);
    }

    public static String byteToBit(byte b) {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 7; i >= 0; i--) {
            sb.append((b >> i) & 0x1);
        }
        return sb.toString();
    }

    /**
     * A text of up to eight '0'/'1' digits, most significant first, to a byte.
     */
    public static byte bitToByte(String bits) {
        if (TextUtils.isEmpty(bits)) return 0;
        return (byte) Integer.parseInt(bits, 2);
    }

    public static byte setSpecifiedBitTo1(byte b, int index) {
        return (byte) (b | (1 << index));
    }

    public static byte setSpecifiedBitTo0(byte b, int index) {
        return (byte) (b & ~(1 << index));
    }

    // ---------------------------------------------------------------- base64 / md5

    public static String encryptBase64(String str) {
        if (str == null) return "";
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decryptBase64(String str) {
        if (str == null) return "";
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Sign of a JSON form body: lower-case MD5 of timestamp followed by the text (null as "").
     */
    public static String md5ToStr(String timestamp, String text) {
        return md5((timestamp == null ? "" : timestamp) + (text == null ? "" : text));
    }

    static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            return Bytes2HexString(digest).toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- time

    /**
     * Seconds since the epoch, ten digits, as the request signatures use it.
     */
    public static String generateTimestamp() {
        return String.format(Locale.ROOT, "%010d", System.currentTimeMillis() / 1000);
    }

    /**
     * Current time in seconds as eight hex digits, high byte first.
     */
    public static String getCurTimeHex() {
        return Bytes2HexString(intToBytesBig((int) (System.currentTimeMillis() / 1000)));
    }

    /**
     * The calendar's time in seconds as four bytes, high byte first.
     */
    public static byte[] calendar2Bytes(Calendar calendar) {
        return intToBytesBig((int) (calendar.getTimeInMillis() / 1000));
    }

    /**
     * Milliseconds text to "yyyy-MM-dd HH:mm:ss" (withTime) or "yyyy-MM-dd".
     */
    public static String stampToTime(String stamp, boolean withTime) {
        SimpleDateFormat format = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date(Long.parseLong(stamp.trim())));
    }

    /**
     * Seconds text to "yyyy-MM-dd".
     */
    public static String timeStamp2Date(String seconds) {
        if (TextUtils.isEmpty(seconds)) return "";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }

    /**
     * Seconds text to "yyyy-MM-dd HH:mm:ss".
     */
    public static String timestampTodate(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm".
     */
    public static String getDateToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Seconds to "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String secToTime(int seconds) {
        if (seconds <= 0) return "00:00";
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minute, second);
    }

    /**
     * Seconds to "mm:ss"; minutes do not roll into hours.
     */
    public static String getVideoFormat(int seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "mm:ss" or "hh:mm:ss" to seconds; invalid text gives 0.
     */
    public static int timeToSec(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        int total = 0;
        try {
            for (String part : time.trim().split(":")) {
                total = total * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }

    /**
     * How long ago start was, seen from end ("yyyy-MM-dd HH:mm:ss"). start may be that text or
     * a seconds/milliseconds stamp. Three months (90 days) or more gives the
     * three_month_discconect string; otherwise days, hours or minutes in the UI language.
     */
    public static String dateDiffStr(Context context, String start, String end) {
        long startMs = parseTime(start);
        long endMs = parseTime(end);
        long diff = Math.max(0, endMs - startMs);
        long minutes = diff / 60000L;
        long hours = minutes / 60;
        long days = hours / 24;
        if (days >= 90) {
            return context.getString(R.string.three_month_discconect);
        }
        boolean zh = isZh(context);
        if (days > 0) {
            return zh ? days + "天" : days + (days == 1 ? " day" : " days");
        }
        if (hours > 0) {
            return zh ? hours + "小时" : hours + (hours == 1 ? " hour" : " hours");
        }
        return zh ? minutes + "分钟" : minutes + (minutes == 1 ? " minute" : " minutes");
    }

    private static long parseTime(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        text = text.trim();
        if (text.matches("\\d+")) {
            long value = Long.parseLong(text);
            return text.length() <= 10 ? value * 1000L : value;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- number text

    /**
     * Two decimals, rounded half up, e.g. 1.7777 gives "1.78".
     */
    public static String format2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Drops trailing zeros and a trailing dot: "2.0" gives "2", "-1.50" gives "-1.5".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    // ---------------------------------------------------------------- locale

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static boolean isZh() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isZh(Context context) {
        if (context == null) return isZh();
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }

    public static boolean isEN() {
        return "en".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isJp() {
        return "ja".equals(Locale.getDefault().getLanguage());
    }

    /**
     * The UI language as a tag such as "zh-CN" or "en-US".
     */
    public static String getLang() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage()
                : locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * The country code of the device locale, such as "CN".
     */
    public static String getCountry(Context context) {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().locale;
        return locale == null ? "" : locale.getCountry();
    }

    // ---------------------------------------------------------------- android

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the margins (in px) when the view's layout params support margins.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- text checks

    public static boolean isStrEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    /**
     * A mainland mobile number: eleven digits starting 13 to 19.
     */
    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    /**
     * True when the text holds an emoji or other symbol outside the basic plane or in the
     * symbol blocks.
     */
    public static boolean isEmoji(String str) {
        if (str == null) return false;
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0xFE00 && cp <= 0xFE0F)
                    || cp == 0x200D || (cp >= 0x2B00 && cp <= 0x2BFF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    // ---------------------------------------------------------------- products

    /**
     * The H180 Plus headset, by product model (spaces and case ignored).
     */
    public static boolean isH180Plus(ProductBean productBean) {
        if (productBean == null || productBean.getProductModel() == null) return false;
        return productBean.getProductModel().replace(" ", "").equalsIgnoreCase("H180Plus");
    }
}

/*
 * Turns a bundled JSON config asset into an encrypted hex text file in the app's files directory,
 * and reads an encrypted asset back into plain text. encodeFile filters and encrypts the asset,
 * then hands the result to writeFile. getEncryptProperty reads a whole asset and passes it to
 * CipherUtil for decryption. OUTPUT_FILE_PATH is computed when the class loads, so
 * DormerioApplication.context must already be set before any member of this class is first used.
 */
package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.neobuds_s.http.CipherUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class CryptUtil {

    public static final String ENCRYPT_NAME = "products_release_encrypt.json";

    /**本地的配置文件名*/
    private static final String CONFIG_PROPERTIES = "products_release.json";
    /**编码后的配置文件路径*/
    private static final String OUTPUT_FILE_PATH = DormerioApplication.context.getFilesDir().getPath()+ "/"+ ENCRYPT_NAME;

    /**
     * Always encodes the CONFIG_PROPERTIES asset to OUTPUT_FILE_PATH and only prints whether that
     * succeeded.
     */
    public static void generateFile(Context context) {
        boolean result = encodeFile(context, CONFIG_PROPERTIES, OUTPUT_FILE_PATH);
        System.out.println("result-------" + result);
    }

    /**
     * Returns the decrypted text of the named asset, or null if reading or decryption throws any
     * exception; the finally block closes both streams on either path.
     */
    public static String getEncryptProperty(String filename) {
        InputStream fis=null;
        ByteArrayOutputStream bos = null;
        try {
            fis = DormerioApplication.getContext().getAssets().open(filename);
            bos = new ByteArrayOutputStream();
            // The asset is copied in 1024-byte chunks until read returns -1, so the whole file is
            // in memory before it is decoded as UTF-8.
            byte[] buf = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = fis.read(buf, 0, buf.length)) != -1) {
                bos.write(buf, 0, bytesRead);
            }
            Log.i("getEncryptProperty","load file encode start...");

            String result = new String(bos.toByteArray(), "UTF-8");
            CipherUtil cipherUtil = new CipherUtil();
            result = cipherUtil.aesCBCDecrypt(result);
            Log.i("getEncryptProperty","load file encode end..."+ result);

            return result;
        } catch (Exception e) {
            Log.i("getEncryptProperty","load file encode end..."+ e.toString());
            e.printStackTrace();
        }finally {
            try{
                if(fis!=null){
                    fis.close();
                }
                if(bos!=null){
                    bos.close();
                }
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns true only once the encoded text has been written; an IOException while opening,
     * reading or writing yields false.
     */
    public static boolean encodeFile(Context context, String unEncrptPath, String encrptPath) {
        File unEncrptFile = new File(unEncrptPath);
        AssetManager assetManager = context.getApplicationContext().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(CONFIG_PROPERTIES);
            boolean isExist = isFileExist(context,CONFIG_PROPERTIES);
            if (!isExist)
                return false;

            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Lines that are blank or begin with '#' after trimming are dropped, and every
                // kept line gets a newline, so the encrypted text differs from the raw asset.
                if (!line.trim().startsWith("#") && !line.trim().equals("")) {
                    stringBuilder.append(line + "\n");
                }
            }
            System.out.print("AA..:" + stringBuilder);
            // The AES.encrypt output goes through MyUtils.str2HexStr before being written, so the
            // stored file holds that hex string.
            String encode = MyUtils.str2HexStr(AES.encrypt(stringBuilder.toString()));
            writeFile(encode, encrptPath);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;

    }
    public static void generateFile(Context context,String content,String path) {
        try {
            writeFile(content, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates or truncates the file at path and writes content as UTF-8; the stream is closed in
     * finally even when the write throws, and the exception still reaches the caller.
     */
    private static void writeFile(String content, String path) throws IOException {
        OutputStream os = new FileOutputStream(path);
        try {
            os.write(content.getBytes("UTF-8"));
            os.flush();
        } finally {
            os.close();
        }
    }


    /**
     * Matches fileName exactly against the entries at the asset root only, so a name inside an
     * asset subfolder is never found; a listing failure returns false.
     */
    public static boolean isFileExist(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        try {
            String[] libFiles = assetManager.list("");
            for (String fName : libFiles) {
                if (fName.equals(fileName)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}

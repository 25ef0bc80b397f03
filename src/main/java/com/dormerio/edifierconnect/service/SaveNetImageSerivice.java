/*
 * Downloads an image over HTTP GET into the external image folder and returns the saved file's
 * absolute path. Any exception instead returns a string that starts with a fixed failure message,
 * so callers must tell the two results apart. A partly written file is deleted when saving does
 * not finish.
 */
package com.dormerio.edifierconnect.service;

import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.library.net.IExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveNetImageSerivice implements IExecutor<String> {

    private String imgurl;

    public SaveNetImageSerivice(String imgurl) {
        this.imgurl = imgurl;
    }

    @Override
    public String execute() {
        try {
            // For http and https URLs the name is the last path segment, so a URL ending in
            // /img/cat.png saves as cat.png. Any other scheme keeps the current-millis .png name.
            String fileName = System.currentTimeMillis() + ".png";
            if (imgurl.startsWith("https://")) {
                String[] split = imgurl.split("/");
                fileName = split[split.length - 1];
            } else if (imgurl.startsWith("http://")) {
                String[] split = imgurl.split("/");
                fileName = split[split.length - 1];
            }
            String externalImagePath = ExternalFileManager.get().getExternalImagePath(fileName);
            File file =new File(externalImagePath);
            URL url = new URL(imgurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //设置超时时间为20秒
            conn.setRequestMethod("GET");
            // Only the connect timeout is set here, at 20 000 ms.
            conn.setConnectTimeout(20 * 1000);
            //获取输入流
            InputStream inputstream = null;
            FileOutputStream outStream = null;
            boolean saved = false;
            try {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                inputstream = conn.getInputStream();
            }
            byte[] buffer = new byte[4096];
            int len = 0;
            outStream = new FileOutputStream(file);
            while((len = inputstream.read(buffer)) != -1){
                outStream.write(buffer, 0, len);
            }
            outStream.close();
            saved = true;
            return file.getAbsolutePath();
            } finally {
                // saved turns true only after the whole body is written, so an error during
                // reading or writing removes the file. Closing an already closed FileOutputStream
                // again does nothing.
                if (outStream != null) {
                    outStream.close();
                    if (!saved) {
                        file.delete();
                    }
                }
                if (inputstream != null) {
                    inputstream.close();
                }
                conn.disconnect();
            }
        } catch (Exception e) {
            return "保存失败！" + e.getLocalizedMessage();
        }
    }

}

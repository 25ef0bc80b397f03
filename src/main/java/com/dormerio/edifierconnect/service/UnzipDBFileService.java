/*
 * Copies a zip bundled in assets to a file under the external product-image path, then unzips it
 * into the product image folder. Returns true when both steps finish and false on any exception.
 * The Context must stay valid until execute returns.
 */
package com.dormerio.edifierconnect.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.FileUtils;
import com.dormerio.library.net.IExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UnzipDBFileService implements IExecutor<Boolean> {
    private Context mContext;
    private static final String TAG = "UnzipDBFileService";
    public UnzipDBFileService(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Boolean execute() {
        try {
            AssetManager assetManager = mContext.getAssets();
            InputStream in = null;
            String outFile = null;
            in = assetManager.open("buryPoint_4200w.zip");
            FileOutputStream fileOutputStream = null;
            try {
            //通过相对路径得到全路径
            outFile = ExternalFileManager.get().getExternalImageOfProductPath("productImage" +".zip");
            fileOutputStream = new FileOutputStream(outFile);//初始化文件流
            // Copies in 1024-byte blocks until read returns -1.
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            //把程序包中的压缩文件写到输出流中
            while ((byteCount = in.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteCount);
            }
            fileOutputStream.flush();//清空缓存
            } finally {
                // The nested finally closes the output stream even when closing the asset stream
                // throws.
                try {
                    in.close();//关闭流
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();//关闭流
                    }
                }
            }
            File file = new File(outFile);//获取数据文件
            // Unzipping runs only if the copied file is on disk; if it is missing, the method
            // still returns true.
            if (file.exists()) {//判断是否存在
                FileUtils.UnZipFolder(outFile, ExternalFileManager.get().getExternalProductImageFile().getAbsolutePath());//解压到输出路径
            }

            return true;
        }catch (Exception e){
            Log.d(TAG, "Unzip Failure error :" + e.getMessage());
            return false;
        }
    }
}

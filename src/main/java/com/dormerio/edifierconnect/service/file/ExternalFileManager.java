package com.dormerio.edifierconnect.service.file;

import android.content.Context;
import android.os.Environment;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.service.file.AppDataDirGuesser;

import java.io.File;

/**
 * 外部存储管理，自定义App目录用于存储一些信息
 */
public class ExternalFileManager {
    private static final String TAG = "ExternalFileManager";
    public static final String HEAD_NAME = "head.jpg";
    /**
     * Bit flags that check() combines: mounted gives 0x1 | 0x2 = 0x3, read-only gives 0x1, and any
     * other state gives 0.
     */
    public static final byte STORAGE_AVAILABLE = 0x1;
    public static final byte STORAGE_WRITEABLE = 0x2;

    /**
     * Set by onCreate; before that, getExternalStorageRoot throws inside its try block, logs, and
     * returns null.
     */
    private Context context;
    /**
     * Cached once it is resolved; it stays null if resolution threw, so the next call tries again.
     */
    private File externalStorageRoot;
    private String packageName;

    /**
     * Created lazily by get() and shared by every caller in the process.
     */
    private static ExternalFileManager instance;

    /**
     * 通过 get() 方法获取当前单例对象
     * @return 外部存储管理实体对象
     */
    public static ExternalFileManager get() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if(instance == null) {
            synchronized( ExternalFileManager.class ) {
                if(instance == null) {
                    instance = new ExternalFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断定义的 AppContext 是否为空, 为空返回 true, 否则返回 false
     * @return
     */
    public boolean isNullContext() {
        return context == null;
    }

    /**
     * 当 Application 创建（重建）控制器
     * @param context AppContext 对象
     */
    public void onCreate(Context context) {
        // The context must be stored before the root is resolved, because getExternalStorageRoot
        // reads it.
        this.context = context;
        this.packageName = context.getPackageName();
        // Called only to cache the root; the returned File is discarded.
        getExternalStorageRoot();
    }



    /**
     * 获取外部存储目录对象
     * @return 外部存储目录
     */
    public File getExternalStorageRoot() {
        try {
            // Only the first successful result is cached, so later changes in storage state do not
            // move the root.
            if( externalStorageRoot == null ) {
            /* 对于只读存储（不能写入）也需要创建用户自定义目录 */
                if(available()) {
                    File[] externalFiles = context.getExternalFilesDirs(null);
                    if(externalFiles.length > 0) {
                        externalStorageRoot = externalFiles[0];
                    }
                    /* 没有外部存储目录时，使用 AppDataDirGuesser 推测目录 */
                    else {
                        externalStorageRoot = new AppDataDirGuesser().guess();
                    }
                }
                /* 外部存储不可用, 使用 AppContext 获取目录访问权限 */
                else {
                    externalStorageRoot = context.getFilesDir();
                }
            }
        }catch (Exception exception){
            // Any exception, including one from a missing context, is logged, and the method
            // returns whatever root is cached, possibly null.
            Z.Log(TAG, "getExternalStorageRoot_Exception:" + exception.getMessage());
        }

        return externalStorageRoot;
    }

    /**
     * 检测外部存储是否可用；
     * @return 检测结果，如果不可用，值为0；否则为 STORAGE_AVAILABLE; 或者
     *   STORAGE_AVAILABLE + STORAGE_WRITEABLE
     */
    public byte check() {
        byte result = 0x0;
        String state = Environment.getExternalStorageState();

        if( Environment.MEDIA_MOUNTED.equals(state) ) {
            // Mounted storage is both readable and writable, so both flags are set and the result
            // is 0x3.
            result |= STORAGE_AVAILABLE | STORAGE_WRITEABLE;
        } else if( Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ) {
            result |= STORAGE_AVAILABLE;
        }

        return result;
    }

    /**
     * 判断外部存储是否可用
     * @return 如果可用，返回 true；否则返回 false
     */
    public boolean available() {
        // Masks only the availability bit, so both 0x1 (read-only) and 0x3 (mounted) count as
        // available.
        return (check() & STORAGE_AVAILABLE) == STORAGE_AVAILABLE;
    }

    /**
     * 判断外部存储是否可写入
     * @return 如果可写入，返回 true；否则返回 false
     */
    public boolean writable() {
        // Needs exactly 0x3; read-only storage gives 0x1, so this returns false.
        return check() ==
                (STORAGE_AVAILABLE | STORAGE_WRITEABLE);
    }

    /**
     * 获取当前用户目录下指定名称的目录，如果目录不存在，则创建
     * @param name 外部存储路径后面的指定标识
     * @return null 或者 存储路径对象
     */
    public File getExternalStorageForName(String name) {
        // When writable, the result is root/user_<id>/<name>, created if it is not a directory;
        // otherwise the guesser's directory for name is returned and nothing is created here.
        File file;
        if (writable()) {
            file = getExternalForUser();
            if (file == null) {
                return null;
            }
            file = new File(file, name);
            if (!file.isDirectory()) {
                // mkdirs also creates missing parents, such as the per-user folder.
                file.mkdirs();
            }
        }
        else {
            file = new AppDataDirGuesser().guess(name);
        }
        return file;
    }

    /**
     * 获取Storage下指定的子目录，如果目录不存在，则创建
     * @param parentFileName 外部存储路径后面的路径
     * @param childFileName 外部存储路径后面的子路径
     * @return null 或者 存储路径对象
     */
    public File getExternalStorageForName(String parentFileName, String childFileName) {
        // Works like the one-argument form, but is rooted at root/<parentFileName> instead of the
        // per-user folder; when storage is not writable, the parent name is dropped and only
        // childFileName goes to the guesser.
        File file;
        if (writable()) {
            file = getParentExternalFile(parentFileName);
            if (file == null) {
                return null;
            }
            file = new File(file, childFileName);
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        else {
            file = new AppDataDirGuesser().guess(childFileName);
        }
        return file;
    }

    /**
     * 获取当前用户（userId）的存储目录
     * @return
     */
    private File getExternalForUser() {
        // The folder name comes from the userId preference; for example, a stored 42 gives
        // user_42.
        String userId = "user_" + new SharedPreferencesInfo(context).LoadInt("userId");
        File file = null;
        if(userId == null) {
            return file;
        }
        file = new File(getExternalStorageRoot() + File.separator + userId);
        return file;
    }

    /**
     * Joins a relative path from the caller under the root without creating it.
     */
    private File getParentExternalFile(String userfilePath) {
        return new File(getExternalStorageRoot() + File.separator + userfilePath);
    }

    private File getExternalApkFile() {
        return new File(getExternalStorageRoot() + File.separator + "apk");
    }

    private File getExternalOTAFile() {
        return new File(getExternalStorageRoot() + File.separator + "ota");
    }

    private File getExternalProdctImageFile() {
        return new File(getExternalStorageRoot() + File.separator + "apk");
    }

    /**
     * Head images live in the per-user image folder, root/user_<id>/image, when storage is
     * writable.
     */
    public File getExternalHeadFile() {
        return  getExternalStorageForName(IMAGE_DIRECTORY);
    }


    private File getExternalImageFile() {
        return new File(getExternalStorageRoot() + File.separator + "image");
    }

    /**
     * Points at root/product_image; this call does not create the folder.
     */
    public File getExternalProductImageFile() {
        return new File(getExternalStorageRoot().getPath() + File.separator + "product_image");
    }

    /**
     * Returns an empty string when no head folder resolves; otherwise it returns the head folder,
     * a separator, and fileName.
     */
    public String getExternalImagePath(String fileName) {
        File file = getExternalHeadFile();
        if(file == null) {
            return "";
        }
        return file + File.separator + fileName;
    }

    /**
     * Creates root/product_image on demand before building the path.
     */
    public String getExternalImageOfProductPath(String fileName) {
        File file = getExternalProductImageFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + fileName;
    }
    /** 头像临时文件名称 */
    private static final String IMAGE_FILE_NAME = "head_temp.jpg";

    /**
     * Builds root/apk/fileName; unlike the OTA helper, it does not create the apk folder.
     */
    public String getExternalApkPath(String fileName) {
        File file = getExternalApkFile();
        if(file == null) {
            return "";
        }
        return file + File.separator + fileName;
    }

    /**
     * Creates root/ota if it is missing, then returns root/ota/fileName.
     */
    public String getExternalOTAPath(String fileName) {
        File file = getExternalOTAFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + fileName;
    }

    /**
     * 获取OTA外部存储下指定标识的目录中的文件路径
     * @param mac 该目录的唯一标识
     * @param fileName  目录下的指定文件名称
     * @return  指定路径
     */
    public String getExternalOTAPathByUuid(String mac,String fileName) {
        // Per-device OTA files go under the device key; for example, mac AA and fw.bin give
        // root/ota/AA/fw.bin when storage is writable.
        File file = getExternalStorageForName(OTA_DIRECTORY,mac);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + fileName;
    }

    /**
     * 获取3D模型对应产品的根目录，如果存在文件将存放在根目录下
     * @param fileName
     * @return
     */
    public String getExternal3DModelPathByUuid(String fileName) {
        // Returns null when DormerioApplication has no product; otherwise the folder is keyed by
        // the product's search UUID, giving root/model/<uuid>/fileName.
        if(com.dormerio.edifierconnect.DormerioApplication.getProductBean() != null) {
            File file = getExternalStorageForName(MODEL_DIRECTORY, com.dormerio.edifierconnect.DormerioApplication.getProductBean().getProductSearchUuid());
            if (!file.exists()) {
                file.mkdirs();
            }
            return file + File.separator + fileName;
        }
        return null;
    }

    // APPS 目录名
    private static final String APPS_DIRECTORY = "apps";
    // WGT 目录名
    private static final String WGT_DIRECTORY = "wgt";
    // 图片存储目录名
    private static final String IMAGE_DIRECTORY = "image";
    // 产品图片存储目录名
    private static final String PRODUCT_IMAGE_DIRECTORY = "product_image";
    // 3D模型存储目录名
    private static final String MODEL_DIRECTORY = "model";
    // 日志存储目录名
    private static final String LOG_DIRECTORY = "log";
    // 固件存储目录名
    private static final String OTA_DIRECTORY = "ota";
    // DIY音效存储目录名
    private static final String DIY_DIRECTORY = "diy";
    // Beep音效存储目录名
    private static final String BEEP_DIRECTORY = "beep";

    /**
     * 获取产品3D界面的根目录
     * @param fileName
     * @return
     */
    public String getExternal3DModelPath2ByUuid(String fileName) {
        // Builds the same path as getExternal3DModelPathByUuid, or null when no product is set.
        if(com.dormerio.edifierconnect.DormerioApplication.getProductBean() != null) {
            File file = getExternalStorageForName(MODEL_DIRECTORY, com.dormerio.edifierconnect.DormerioApplication.getProductBean().getProductSearchUuid());
            if (!file.exists()) {
                file.mkdirs();
            }
            return file + File.separator + fileName;
        }

        return null;
    }

    /**
     * 获取产品图片路径
     * @param fileName
     * @return
     */
    public String getExternalProductImageFile(String fileName) {
        // Resolves root/product_image/<product uuid>/fileName, or null when no product is set.
        if(com.dormerio.edifierconnect.DormerioApplication.getProductBean() != null) {
            File file = getExternalStorageForName(PRODUCT_IMAGE_DIRECTORY, com.dormerio.edifierconnect.DormerioApplication.getProductBean().getProductSearchUuid());
            if (!file.exists()) {
                file.mkdirs();
            }
            return file + File.separator + fileName;
        }

        return null;
    }


    /**
     * 创建DIY存储的路径，如果该文件存在，那么不会重新创建
     * @param mac 唯一标识，将作为目录名称
     */
    public void createExternalDIYFilesPathByUuid(String mac) {
        // This exists check also covers the unwritable branch, where getExternalStorageForName
        // returns a guessed directory without creating it; repeated calls for the same mac do
        // nothing more.
        File file = getExternalStorageForName(DIY_DIRECTORY,mac);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 获取DIY音效从外部存储中的绝对路径
     * @param mac  唯一标识，将作为目录名称
     * @param fileName 文件名
     * @return  音效文件在外部存储的绝对路径
     */
    public String getExternalDIYFilePathByUuid(String mac, String fileName) {
        // Gives root/diy/<mac>/fileName when storage is writable.
        File file = getExternalStorageForName(DIY_DIRECTORY, mac);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + fileName;
    }

    /**
     * 创建 BEEP 音效外部存储根目录
     * @param mac
     */
    public void createExternalBeepFilesPathByUuid(String mac) {
        // Uses the same scheme as the DIY folder, under the beep directory.
        File file = getExternalStorageForName(BEEP_DIRECTORY,mac);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 获取 BEEP 音效从外部存储中的绝对路径
     * @param mac 唯一标识，将作为目录名称
     * @param fileName 文件名
     * @return 文件绝对路径
     */
    public String getExternalBeepFilePathByUuid(String mac,String fileName) {
        // Returns root/beep/<mac>/fileName when storage is writable.
        File file = getExternalStorageForName(BEEP_DIRECTORY,mac);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + fileName;
    }

    /**
     * 获取日志文件存放的绝对路径
     * @param logFileName
     * @return
     */
    public String getExternalLogPathByFileName(String logFileName) {
        // The file name also serves as its folder name; for example, app.log gives
        // root/log/app.log/app.log.
        File file = getExternalStorageForName(LOG_DIRECTORY,logFileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + logFileName;
    }

    /**
     * childFileName names the folder and parentFileName names the file: ("a.txt", "day1") gives
     * root/log/day1/a.txt.
     */
    public String getExternalLogPathByFileName(String parentFileName,String childFileName) {
        File file = getExternalStorageForName(LOG_DIRECTORY,childFileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + parentFileName;
    }


    /**
     * 获取下载目录
     * @return
     */
    public File getDownDirs(){
        // Uses the shared public Downloads directory instead of the app root, and creates it if it
        // is absent.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 删除该目录下的所有文件
     *
     * @param file 我们要删除的目录
     */
    public void deleteFileDirectory(File file) {
        // A null input, or a directory whose listFiles returns null, ends the recursion quietly.
        if(file == null) {
            return;
        }
        // The recursion deletes only regular files; directories, including the one passed in, are
        // left in place.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if(files == null) {
                return;
            }
            for (File child : files) {
                deleteFileDirectory(child);
            }
        } else {
            file.delete();
        }
    }

}

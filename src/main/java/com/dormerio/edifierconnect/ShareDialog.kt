/*
 * Centered popup that builds a shareable card for one CustomEqBean: its name, its date with the
 * device type, a QR code of the encoded metadata, and the signed-in user's avatar and nickname.
 * The date is read from the bean's hex field after reversing its byte order. When the bean has no
 * device type, the current product model is used instead, and the result feeds both the date line
 * and the QR payload. The share button captures the card layout as a bitmap, saves it as a JPEG
 * named from the EQ name and the reversed date hex, and passes the file path to the activity's
 * sharePic before dismissing.
 */
package com.dormerio.edifierconnect

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.database.CustomEqBean
import com.dormerio.edifierconnect.service.file.ExternalFileManager
import com.dormerio.edifierconnect.utile.FileUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.ScreenShootUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.example.qrlibrary.qrcode.utils.QRCodeUtil
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigInteger

class ShareDialog(private val activity: SpeakerEqSelfSetActivity, private val eqBean: CustomEqBean) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return if (activity.skinValue == SkinType.NEW_X) {
            R.layout.dialog_eq_share_nx
        } else {
            R.layout.dialog_eq_share_nb
        }
    }


    override fun onCreate() {


        val eqNameTv = findViewById<TextView>(R.id.eq_name_tv)
        // NEW_X prefixes the name with the eq_file label and swaps the logo when isQD35 is set;
        // other skins show the bare name.
        if (activity.skinValue == SkinType.NEW_X) {
            val shareEqLogoIv = findViewById<ImageView>(R.id.share_eq_logo_iv)
            if (activity.isQD35) {
                shareEqLogoIv.setImageResource(R.mipmap.share_eq_logo_qd35)
            }
            eqNameTv.text = activity.getString(R.string.eq_file) + ": " + eqBean.name
        } else {
            eqNameTv.text = eqBean.name
        }

        val dateHex =eqBean.dateHex

        // The logged value uses the stored byte order. BigInteger.toInt keeps only the low 32
        // bits, and the BigInteger constructor throws NumberFormatException if dateHex is empty or
        // not hex.
        Log.i(activity.TAG,"sourceDateHex:"+dateHex +"sourceStamp,"+ BigInteger(dateHex, 16).toInt())

        // the stored date hex has its bytes in reverse order
        val sourceDateHex = MyUtils.Bytes2HexString(MyUtils.reverseByteArray(MyUtils.hex2byte(dateHex)))
        // The timestamp is the decimal form of the reversed hex. For example, a stored "78563412"
        // becomes "12345678", which gives "305419896".
        val sourceStamp = BigInteger(sourceDateHex, 16).toInt().toString()
        // A non-empty bean device type wins; otherwise the product model is used, and the value
        // stays empty if there is no product bean.
        var deviceType = eqBean.deviceType
        if (TextUtils.isEmpty(deviceType)) {
            val productBean = DormerioApplication.getProductBean()
            if (productBean != null) {
                deviceType = productBean.productModel
            }
        }
        val dateTv = findViewById<TextView>(R.id.eq_date_tv)
        // When the reversed date is "00000000", the current time is shown instead of a stored
        // date. The device type is appended after " |  " only when it is non-empty.
        if (sourceDateHex == "00000000") {
            dateTv.text = MyUtils.stampToTime(System.currentTimeMillis().toString(), false) +
                    (if (TextUtils.isEmpty(deviceType)) "" else " |  " + deviceType)
        } else {
            if (TextUtils.isEmpty(deviceType)) {
                dateTv.text = MyUtils.timeStamp2Date(sourceStamp)
            } else {
                dateTv.text = MyUtils.timeStamp2Date(sourceStamp) + " |  " + deviceType
            }
        }



        val metadata = eqBean.metadata


        // The QR payload encodes the metadata alone, or, when a device type is known, the metadata
        // followed by "&" and the device type converted by encodeStrinToHex.
        var encryptData = MyUtils.encryptBase64(metadata)
        if (!TextUtils.isEmpty(deviceType)) {
            encryptData =
                    MyUtils.encryptBase64(metadata + "&" + MyUtils.encodeStrinToHex(deviceType))
        }
        Log.v(activity.TAG, "showShareDialog -- Metadata:$metadata,encryptData:$encryptData")
       val bmp= QRCodeUtil.CreateTwoDCode(encryptData);
        val eqQcodeIv = findViewById<ImageView>(R.id.eq_qcode_iv)
        eqQcodeIv.setImageBitmap(bmp)
        val avatarIv = findViewById<ImageView>(R.id.eq_avatar_iv)
        val nikeTv = findViewById<TextView>(R.id.eq_nick_tv)
        // If the user is logged in but no UserBean is stored, the avatar and nickname keep their
        // layout defaults.
        if (DormerioApplication.isLogin) {

            val myBean = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?

            if (myBean != null) {
                // A null or empty avatar URL falls back to the skin's app logo. Otherwise Glide
                // loads the URL with corners of 10dp converted to pixels, which is 30px at density
                // 3.
                if (myBean.avatar == null || myBean.avatar.isEmpty()) {
                    avatarIv.setImageResource(if (activity.skinValue != SkinType.NEW_X) R.mipmap.app_logo_nb else R.mipmap.app_logo_nx)
                } else {
                    Glide.with(context).load(myBean.avatar).apply(
                            RequestOptions.bitmapTransform(RoundedCorners(
                                    (10 * resources.displayMetrics.density).toInt()
                            ))
                    ).into(avatarIv)
                }
                nikeTv.visibility = View.VISIBLE
                nikeTv.text = activity.getString(R.string.share_eq_name_tip) + myBean.nickname
            }
        } else {
            // Logged out: the app logo is shown and the nickname line is hidden.
            avatarIv.setImageResource(if (activity.skinValue != SkinType.NEW_X) R.mipmap.app_logo_nb else R.mipmap.app_logo_nx)
            nikeTv.visibility = View.GONE
        }


        val shareQcodeTv = findViewById<Button>(R.id.share_qcode_tv)
        if (activity.skinValue == SkinType.NEW_X) {
            shareQcodeTv.setTextColor(resources.getColor(R.color.white))
        } else {
            shareQcodeTv.setTextColor(resources.getColor(R.color.gray_3333))
        }
        shareQcodeTv.setOnClickListener {
            val llytShareContent = findViewById<LinearLayout>(R.id.share_content_llyt)
            val screenShotUtil = ScreenShootUtil()

            // The callback is registered before viewSaveToImage captures the layout below. Saving
            // and sharing happen inside this callback.
            screenShotUtil.setBitmapDone { bitmaps: Bitmap? ->
                Log.w(activity.TAG, "bitmapDone!")

                // The file name comes from the EQ name and the reversed date hex, so the same
                // entry maps to the same path each time.
                val savePath = ExternalFileManager.get()
                        .getExternalImagePath(eqBean.name + "_" + sourceDateHex + ".jpg")
                Log.w(activity.TAG, "savePath:$savePath")
                // The JPEG is saved at quality 100.
                val mFile = FileUtil.saveBitmapToFile(savePath, bitmaps, 100)
                activity.sharePic(activity, mFile.getAbsolutePath())
                // The popup closes only after the file has been handed to sharePic.
                dismiss()
            }
            screenShotUtil.viewSaveToImage(llytShareContent)

        }

    }
}

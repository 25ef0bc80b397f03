/*
 * Shows a splash page whose logo, and for one device type the background, is picked from the
 * current skin, the device type held in DormerioApplication and the result of MyUtils.isZh().
 * After 1.5 seconds it opens MultiSkinMainActivity and closes itself. All image choices happen
 * synchronously in initViewOnCreate before the delayed hand-off is queued, so the page is fully
 * set while the user waits. The content layout is fixed, and no title bar is shown.
 */
package com.dormerio.edifierconnect.neobuds_s

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NoBledataBaseActivity
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType

class QcmStartPageActivity : NoBledataBaseActivity() {
    private var isBigScreen = false
    private val TAG = QcmStartPageActivity::class.java.simpleName
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // The skin check runs first and on its own. None of the later branches match the device
        // type it tests, so the logo it sets is kept.
        if (skinValue == SkinType.STAX_S3) {
            findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_s3)
            if (DormerioApplication.DEVICE_TYPE?.toString().equals("00006E00-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_s3_abr)
            }
        }
        // Each branch compares the device type's string form with a fixed string, ignoring case.
        // When DEVICE_TYPE is null, the safe call yields null and the comparison is false. No
        // branch runs then, so the logo from the layout or from the skin check above stays.
        if (DormerioApplication.DEVICE_TYPE?.toString().equals("00006F00-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
            findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_minibuds2)
        } else if (DormerioApplication.DEVICE_TYPE?.toString().equals("00007200-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                if (isBigScreen) {
                    findViewById<RelativeLayout>(R.id.parent_rlyt).setBackgroundResource(R.mipmap.qualcomm_page_big)
                }
                findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_nbs_abr)
        } else if (DormerioApplication.DEVICE_TYPE?.toString().equals("00007000-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                // Here and in the similar branches below, isZh() true picks one logo and false
                // picks the variant whose resource name ends in _abr.
                if(MyUtils.isZh()){
                    findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_lolipods_3)
                }else  {
                    findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_lolipods_3_abr)
                }
         }  else if (DormerioApplication.DEVICE_TYPE?.toString().equals("00005500-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                if(MyUtils.isZh()){
                    findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_w220t)
                }else  {
                    findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_w220t_abr)
                }
         }  else if (DormerioApplication.DEVICE_TYPE?.toString().equals("0000c600-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_s5)
        } else if (DormerioApplication.DEVICE_TYPE?.toString().equals("00006A00-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                // Only a false isZh() sets a logo here. When it is true, the earlier image is left
                // as it is.
                if(!MyUtils.isZh()){
                    findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_nbs_abr)
                }
         } else if (DormerioApplication.DEVICE_TYPE?.toString().equals("00003e00-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                if(MyUtils.isZh()){
                    findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_s10)
                }else  {
                    findViewById<ImageView>(R.id.logo_iv).setImageResource(R.mipmap.qualcomm_logo_s10_abr)
                }
         }
         
        // The Handler uses the calling thread's looper, so the hand-off runs on that thread 1500
        // ms later. The posted lambda keeps a reference to the activity until then.
        Handler().postDelayed(
            {
                val mainIntent = Intent(this@QcmStartPageActivity, MultiSkinMainActivity::class.java)
                // IS_SKIP defaults to true when the launching intent lacks it. It is forwarded
                // unchanged, so the main screen sees the same value.
                val isSkip = intent.getBooleanExtra("IS_SKIP", true)
                Z.Log(TAG, "IS_SKIP:$isSkip")
                mainIntent.putExtra("is_from_seriesactivity", true)
                mainIntent.putExtra("IS_SKIP", isSkip)
                startActivity(mainIntent)
                // Finishing removes the splash from the back stack, so pressing Back on the main
                // screen does not return here.
                finish()
            }, 1500
        )
    }

    /**
     * Always the big-screen layout, whatever the device type or skin.
     */
    override fun getContentViewResId(): Int {
        return R.layout.activity_qcm_start_page_big
    }

    override fun showTitleBarView(): Boolean {
        return false
    }
}

/*
 * Lets the user pick an LDAC quality level and, when the device reports one, an LHDC level, then
 * writes the choice back to the connected device. On create, both RecyclerView lists are set up
 * and the current state is queried. The reply (command 145) fills the lists and records the
 * device's positions in ldacState and lhdcState. Saving from the title bar or the back key
 * compares those positions with the adapters' current ones, sends a set command from a dialog
 * callback and shows a waiting popup. A later BLE or A2DP disconnect, or an error reply (command
 * 22), ends that wait.
 */
package com.dormerio.edifierconnect.common

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.LdacAndLhdcItemAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.mode.LdacBean
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.library.net.ProgressGifDialog
import com.lxj.xpopup.core.BasePopupView

class CommonLDACAndLHDCActivity : NewBaseActivity() {
    private lateinit var adapter: LdacAndLhdcItemAdapter
    private lateinit var lhdcAdapter: LdacAndLhdcItemAdapter
    private lateinit var progressGifDialog: ProgressGifDialog
    private val TAG = "ComLDACAndLHDCActivity"
    private var eqErrorPop: BasePopupView? = null
    /**
     * Layout variant reported in the first byte of the state reply. It picks the string arrays,
     * the LHDC level offset, the set command and the tip text. It stays 0x01 until a reply
     * arrives.
     */
    var payloadIndex = 0x01
    /**
     * List positions the device reported, kept so saving can tell whether the user changed
     * anything. lhdcState stays 0 when no LHDC byte arrives.
     */
    private var ldacState = 0
    private var lhdcState = 0
    /**
     * Any BLE or A2DP disconnect, including the one expected after a save, dismisses the waiting
     * popup and closes the screen. The stored rebond MAC is only logged here, not cleared.
     */
    override fun bleStatus(status: BleConnectStatus) {
        when(status){
            BleConnectStatus.BLE_DISCONNECT,BleConnectStatus.A2DP_DISCONNECT->{
                disMissWaitingPOP()
                val bondMac = MemoryCacheManager.getInstance().getmLHDCReBondMac()
                Log.e(TAG,"send_repair_LDAC_brocast status:"+status+",bondMac:"+bondMac)
                finish()
            }
            else -> {}
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when(commandType){
            // The state reply needs at least two bytes, the variant and the LDAC level. A third
            // byte, when present, is the LHDC level. Without it lhdcLevel stays -1 and the LHDC
            // list is left as it was.
            145 ->{
                payloadIndex = data[0].toInt() and 0xff
                val ldacLevel = data[1].toInt() and 0xff
                var lhdcLevel= -1
                if(data.size>=3){
                    lhdcLevel = data[2].toInt() and 0xff

                }
                // The LHDC tip text is set before the lists, so it matches the variant even when
                // no LHDC byte came.
                changeLHDCTip(payloadIndex)
                if(payloadIndex==0x01||payloadIndex==0x05){
                        val ldacDataList =  ArrayList<LdacBean>()
                        // Names and descriptions are paired by index, so ldac_setting_tip must be
                        // at least as long as ldac_setting2. Each bean starts unchecked and
                        // carries its own index.
                        val ldacArray = resources.getStringArray(R.array.ldac_setting2)
                        val ldacDescArray = resources.getStringArray(R.array.ldac_setting_tip)
                        for ((index, i) in ldacArray.withIndex()) {
                            val ldacburen = LdacBean(i, ldacDescArray[index], false, index)
                            ldacDataList.add(ldacburen)
                        }
                        adapter.setDataList(ldacDataList)
                        // Device level maps to list position as 2 minus level: level 2 shows the
                        // first row and level 0 the third. Saving applies the same subtraction
                        // back, so both directions must keep the same offset.
                        adapter.setCurPosition((2-ldacLevel))
                    ldacState = 2-ldacLevel
                        if(lhdcLevel!=-1){
                            val lhdcDataList = ArrayList<LdacBean>()
                            val lhdcArray = resources.getStringArray(R.array.lhdc_setting)
                            val lhdcDescArray = resources.getStringArray(R.array.hldc_tip_setting)
                            for ((index, i) in lhdcArray.withIndex()) {
                                val lHDCburen = LdacBean(i, lhdcDescArray[index], false, index)
                                lhdcDataList.add(lHDCburen)
                            }
                            lhdcAdapter.setDataList(lhdcDataList)
                            // LHDC for variants 0x01 and 0x05 uses 3 minus level. For example,
                            // level 1 selects position 2, and saving position 2 sends 3-2=1 again.
                            lhdcAdapter.setCurPosition((3-lhdcLevel))
                            lhdcState = 3-lhdcLevel

                        }
                }else if(payloadIndex==0x02){
                    val ldacDataList =  ArrayList<LdacBean>()
                    val ldacArray = resources.getStringArray(R.array.ldac_setting2)
                    val ldacDescArray = resources.getStringArray(R.array.ldac_setting_tip)
                    for ((index, i) in ldacArray.withIndex()) {
                        val ldacburen = LdacBean(i, ldacDescArray[index], false, index)
                        ldacDataList.add(ldacburen)
                    }
                    adapter.setDataList(ldacDataList)
                    adapter.setCurPosition((2-ldacLevel))
                    ldacState = 2-ldacLevel
                    if(lhdcLevel!=-1){
                        val lhdcDataList = ArrayList<LdacBean>()
                        // Variant 0x02 differs from 0x01 only in the LHDC name array; the
                        // descriptions and the 3-minus offset are the same.
                        val lhdcArray = resources.getStringArray(R.array.lhdc_setting_s5)
                        val lhdcDescArray = resources.getStringArray(R.array.hldc_tip_setting)
                        for ((index, i) in lhdcArray.withIndex()) {
                            val lHDCburen = LdacBean(i, lhdcDescArray[index], false, index)
                            lhdcDataList.add(lHDCburen)
                        }
                        lhdcAdapter.setDataList(lhdcDataList)
                        lhdcAdapter.setCurPosition((3-lhdcLevel))
                        lhdcState = 3-lhdcLevel

                    }
                }else if(payloadIndex==0x03){
                    val ldacDataList =  ArrayList<LdacBean>()
                    val ldacArray = resources.getStringArray(R.array.ldac_setting2)
                    val ldacDescArray = resources.getStringArray(R.array.ldac_setting_tip)
                    for ((index, i) in ldacArray.withIndex()) {
                        val ldacburen = LdacBean(i, ldacDescArray[index], false, index)
                        ldacDataList.add(ldacburen)
                    }
                    adapter.setDataList(ldacDataList)
                    adapter.setCurPosition((2-ldacLevel))
                    ldacState = 2-ldacLevel
                    if(lhdcLevel!=-1){
                        val lhdcDataList = ArrayList<LdacBean>()
                        // Variant 0x03 has its own LHDC names and descriptions and uses 2 minus
                        // level, matching the 2 used when it is saved. For example, level 0
                        // selects position 2.
                        val lhdcArray = resources.getStringArray(R.array.lhdc_setting_s10)
                        val lhdcDescArray = resources.getStringArray(R.array.lhdc_tip_setting_s10)
                        for ((index, i) in lhdcArray.withIndex()) {
                            val lHDCburen = LdacBean(i, lhdcDescArray[index], false, index)
                            lhdcDataList.add(lHDCburen)
                        }
                        lhdcAdapter.setDataList(lhdcDataList)
                        lhdcAdapter.setCurPosition((2-lhdcLevel))
                        lhdcState = 2-lhdcLevel

                    }
                }else if(payloadIndex==0x04){
                    // Payload 0x04 carries only LDAC, so the LHDC title is hidden and lhdcAdapter is
                    // never filled. Saving for this payload compares and sends the LDAC value
                    // alone.
                    findViewById<TextView>(R.id.tv_title2).visibility = View.GONE
                    val ldacDataList =  ArrayList<LdacBean>()
                    val ldacArray = resources.getStringArray(R.array.ldac_setting2)
                    val ldacDescArray = resources.getStringArray(R.array.ldac_setting_tip)
                    for ((index, i) in ldacArray.withIndex()) {
                        val ldacburen = LdacBean(i, ldacDescArray[index], false, index)
                        ldacDataList.add(ldacburen)
                    }
                    adapter.setDataList(ldacDataList)
                    adapter.setCurPosition((2-ldacLevel))
                    ldacState = 2-ldacLevel
                }
            }
            22 ->{
                // Only state 4 is acted on: the pending rebond MAC is cleared, the wait ends and
                // the error tip is shown. Other states are ignored.
                val state = data[0].toInt() and 0xff
                if(state==4){
                    MemoryCacheManager.getInstance().setmLHDCReBondMac("")
                    disMissWaitingPOP()
                    showEqErrorTip()
                }

            }

        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        progressGifDialog = ProgressGifDialog(this)
        progressGifDialog.setCanceledOnTouchOutside(false)
        progressGifDialog.setCancelable(false)
        // When no MAC is passed in the intent, the device address is queried from the service
        // instead.
        deviceMac = intent.getStringExtra(ConstantUtil.KEY_EXTRA_MAC)
        if(TextUtils.isEmpty(deviceMac)){
            sendData2Serivce(commandData.queryBleAddress())
        }
        titleBar.setTitleText(R.string.ldac_lhdc)
        titleBar.setRightText(R.string.save_)
        // Tip and title colours follow the skin; other skins keep the layout's colours.
        if(skinValue == SkinType.NEW_X){
            findViewById<TextView>(R.id.ldac_tip_tv).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.lhdc_tip_tv).setTextColor(Color.WHITE)
        }else if(skinValue == SkinType.NEOBUDS_PRO2){
            findViewById<TextView>(R.id.ldac_tip_tv).setTextColor(Color.GRAY)
            findViewById<TextView>(R.id.lhdc_tip_tv).setTextColor(Color.GRAY)
        }
        if(skinValue == SkinType.NEW_X){
            findViewById<TextView>(R.id.tv_title1).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_title2).setTextColor(Color.WHITE)
        }else if(skinValue == SkinType.NEOBUDS_PRO2){
            findViewById<TextView>(R.id.tv_title1).setTextColor(Color.GRAY)
            findViewById<TextView>(R.id.tv_title2).setTextColor(Color.GRAY)
        }
        var bean = DormerioApplication.getProductBean()
        if(bean!=null){
            // headsetType 4 is the value the code treats as a speaker; the same check also swaps
            // the save tip and the error text.
            if(bean.headsetType==4)findViewById<TextView>(R.id.ldac_tip_tv).text = getString(R.string.ldac_set_speaker_tip)
        }
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        adapter = LdacAndLhdcItemAdapter(this)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter
        // Tapping the already checked row does nothing. Any other row becomes the current
        // position, which saving later compares with ldacState.
        adapter.setOnItemClickListener { ldacBurenBean: LdacBean, position: Int ->
            if (ldacBurenBean.isChecked) return@setOnItemClickListener  //已经选过，return掉
            adapter.setCurPosition(position)
        }
        findViewById<RecyclerView>(R.id.rcView2).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        lhdcAdapter = LdacAndLhdcItemAdapter(this)
        findViewById<RecyclerView>(R.id.rcView2).adapter = lhdcAdapter
        lhdcAdapter.setOnItemClickListener { ldacBurenBean: LdacBean, position: Int ->
            if (ldacBurenBean.isChecked) return@setOnItemClickListener  //已经选过，return掉
            lhdcAdapter.setCurPosition(position)
        }
        // The state query is sent last because its reply writes to both adapters, which must
        // already be assigned.
        sendData2Serivce(commandData.queryLDACAndLHDCState())
    }

    /**
     * If the positions are unchanged, the screen closes with no dialog. Otherwise the dialog's
     * callback sends the set command, converting positions back to levels.
     */
    override fun onTitleBarRightClick() {
        if (ldacState == adapter.getCurPosition() && lhdcState == lhdcAdapter.getCurPosition()) {
            finish()
            return
        }
        var tip = when(payloadIndex){
            0x01->resources.getString(R.string.hd_operate_tip_01)
            0x05->resources.getString(R.string.hd_operate_tip_5)
            else->resources.getString(R.string.hd_operate_tip)
        }
        var bean = DormerioApplication.getProductBean()
        if(bean!=null){
            if(bean.headsetType==4){
                tip = resources.getString(R.string.lhdc_operate_tip_sprk)
            }
        }

        showPromptDialog(resources.getString(R.string.ldac_lhdc), tip) {
            when(payloadIndex){
                0x01,0x02,0x03 ->{
                    // Variant 0x03 subtracts from 2 and the others subtract from 3, the inverse of
                    // the mapping used when the reply was read. For example, position 1 on 0x01
                    // sends LHDC level 2.
                    sendData2Serivce(
                        commandData.setLDACAndLHDCState(
                        payloadIndex,
                        2 - adapter.getCurPosition(),
                        (if (payloadIndex == 0x03) 2 else 3) - lhdcAdapter.getCurPosition()
                    ))
                }
                0x04->{
                    // Variant 0x04 has no LHDC list, so only the LDAC level goes out through the
                    // one-value command.
                    sendData2Serivce(commandData.setLDACAndLHDCState1(payloadIndex,2-adapter.getCurPosition()))
                }
                else->{
                    sendData2Serivce(
                        commandData.setLDACAndLHDCState(
                            payloadIndex,
                            2 - adapter.getCurPosition(),
                            3 - lhdcAdapter.getCurPosition()
                        )
                    )
                }
            }

            // For variant 2, no rebond MAC is recorded and no waiting popup appears, so the screen
            // stays open after sending. For the other variants it waits for the disconnect or the
            // error reply.
            if(payloadIndex!=2){
                MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac)
                showWaitingPOP()
            }
        }
    }

    override fun onTitleBarLeftClick() {
        saveSettings()
    }

    /**
     * Runs on the back key and the left title button. When something changed, a two-button dialog
     * appears. One callback sends the same commands as the right button, then always records the
     * MAC and waits; the other closes the screen without sending.
     */
    private fun saveSettings() {
        var isSetLdac = (ldacState != adapter.getCurPosition() || lhdcState != lhdcAdapter.getCurPosition())
        // For 0x04 only the LDAC position counts, since the LHDC list is never filled.
        if(payloadIndex ==0X04){
            isSetLdac = (ldacState != adapter.getCurPosition())
        }
        if (isSetLdac) {
            var tipInfo = when(payloadIndex){
                0x01->getString(R.string.save_setting)
                0x05->getString(R.string.save_setting_5)
                else->getString(R.string.save_setting_new)
            }
            showSelectablePromptDialog(getString(R.string.title_tip), tipInfo, getString(R.string.cancel_), getString(R.string.save_), {
                when(payloadIndex){
                    0x01,0x02 ,0x03->{
                        sendData2Serivce(
                            commandData.setLDACAndLHDCState(
                            payloadIndex,
                            2 - adapter.getCurPosition(),
                            (if (payloadIndex == 0x03) 2 else 3) - lhdcAdapter.getCurPosition()
                        ))
                    }
                    0x04->{
                        sendData2Serivce(commandData.setLDACAndLHDCState1(payloadIndex,2-adapter.getCurPosition()))
                    }
                    else->{
                        sendData2Serivce(
                            commandData.setLDACAndLHDCState(
                            payloadIndex,
                            2 - adapter.getCurPosition(),
                            3 - lhdcAdapter.getCurPosition()
                        ))
                    }
                }
                MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac)
                showWaitingPOP()
            }) { finish() }
        } else {
            finish()
        }
    }
    /**
     * The popup is built once and reused. The isFinishing check avoids showing a dialog on a
     * closing activity, and the isShow check prevents a second show when error replies repeat.
     */
    private fun showEqErrorTip() {
        if (isFinishing) {
            return
        }
        if (eqErrorPop == null) {
            var bean : ProductBean? =DormerioApplication.getProductBean()
            var isSpeaker = false
            if(bean!=null&&bean.headsetType==4) isSpeaker = true
            eqErrorPop = showPromptDialog(
                resources.getString(R.string.title_tip),
                resources.getString(if(!isSpeaker) R.string.ldac_open_error else R.string.ldac_open_error_speaker),
                resources.getString(R.string.sure), "", true,true
            ) {
                // The popup's callback re-queries the state, so the lists return to the levels the
                // device actually reports.
                sendData2Serivce(commandData.queryLDACAndLHDCState())
            }

        }
        if (eqErrorPop!!.isShow) {
            return
        }
        eqErrorPop!!.show()
    }
    /**
     * The back key is consumed, so leaving always goes through the change check in saveSettings.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveSettings()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
    /**
     * Variants 0x01 and 0x05 get one tip text; every other value, including unknown ones, gets the
     * newer text.
     */
    private fun changeLHDCTip(payloadIndex: Int) {
        var lhdcTipTv = findViewById<TextView>(R.id.lhdc_tip_tv)
        when(payloadIndex){
            0x01-> lhdcTipTv.text = getString(R.string.ldac_lhdc_tips2)
            0x05->lhdcTipTv.text = getString(R.string.ldac_lhdc_tips2)
            0x02,0x03,0x04->lhdcTipTv.text = getString(R.string.ldac_lhdc_tips2_new)
            else->lhdcTipTv.text = getString(R.string.ldac_lhdc_tips2_new)
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_ldac_lhdc_common
    }
}

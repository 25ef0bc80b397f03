/*
 * Shows live output readings for three charging ports, labelled A, C1 and C2, from one status
 * frame sent by the connected device. onResume, onPause and setUserVisibleHint send a
 * charging-port query with a true or false flag. Frames of command type 0x7E then arrive through
 * receiveDataFromService, which cuts a 38-byte frame into three 11-byte records and passes each to
 * its changePortInfo method. Each of these stores the port's charging state, marks its layout
 * selected when that state is nonzero, and writes voltage, current, power and protocol text, or
 * falls back to the matching clearPort method, which onStart also runs for all ports. A tap on a
 * port layout whose stored state is 0 opens a tips dialog.
 */
package com.dormerio.edifierconnect.new_x

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.MyUtils

class ChargingPortFragment : NewBaseFragment() {
    val TAG = "ChargingPortFragment"
    /**
     * Charging-state byte from the last record for port A. It starts at 0, so before any frame
     * arrives a tap on the port opens the tips dialog; the C1 and C2 fields follow the same rule.
     */
    private var portAChargingState = 0
    private var portC1ChargingState = 0
    private var portC2ChargingState = 0
    /**
     * Indexed by the protocol byte of a port record; bytes outside 0..12 fall back to index 0. Index 0 shows the
     * "empty" string resource.
     */
    private val protocolArray = arrayOf(
        DormerioApplication.context.getString(R.string.empty),
        "QC2.0",
        "QC3.0",
        "FCP",
        "SCP",
        "PD FIX",
        "PD PPS",
        "PE1.1",
        "PE2.0",
        "SFCP",
        "AFC",
        "UFCS",
        "QC3+",
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_charging_prot, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so requireView has a view here; every port shows
        // dashes until a frame arrives.
        clearPortA()
        clearPortC1()
        clearPortC2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is swapped only when DEVICE_TYPE's string form equals this exact UUID. A
        // null DEVICE_TYPE yields null, so the layout's own background stays.
        if (DormerioApplication.DEVICE_TYPE?.toString() == "0000c300-0000-1000-8000-00805f9b34fb") {
            view.setBackgroundResource(R.mipmap.bg_charging_halo)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_a).setOnClickListener {
            if (portAChargingState == 0) {
                showUnChargingDialog()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.layout_c1).setOnClickListener {
            if (portC1ChargingState == 0) {
                showUnChargingDialog()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.layout_c2).setOnClickListener {
            if (portC2ChargingState == 0) {
                showUnChargingDialog()
            }
        }
    }

    private fun showUnChargingDialog() {
        // Both lambdas passed here are empty, so the dialog's buttons run no code of this
        // fragment.
        showSelectablePromptDialog(
            getString(R.string.warm_tips),
            getString(R.string.charging_tips),
            "",
            getString(R.string.sure), false, { })
        {
        }
    }

    override fun onResume() {
        super.onResume()
        // The query is built with true here and with false in onPause, so the pair brackets the
        // time the fragment is resumed.
        sendData2Serivce(commandData.queryChargingPort(true))
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        sendData2Serivce(commandData.queryChargingPort(false))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "setUserVisibleHint: $isVisibleToUser")
        // Sends the same query with the visibility flag, built from CommandData.getInstance()
        // rather than the commandData field.
        sendData2Serivce(
            CommandData.getInstance().queryChargingPort(isVisibleToUser)
        )
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        if (commandType == 0x7E) {
            // Any other length is skipped.
            if (data.size != 38) {
                return
            }
            // Bytes 5–15 go to port A, 16–26 to C1 and 27–37 to C2. copyOfRange excludes its end
            // index, so each slice is 11 bytes, and index 0 of each slice is never read.
            changePortInfoA(data.copyOfRange(5, 16))
            changePortInfoC1(data.copyOfRange(16, 27))
            changePortInfoC2(data.copyOfRange(27, 38))
        }
    }

    private fun changePortInfoA(data: ByteArray) {
        // Record layout: byte 1 is the port flag, byte 2 the charging state, 3–4 power, 5–6
        // voltage, 7–8 current and 9 the protocol index; byte 10 is unread. Byte.toInt() keeps the
        // sign, so a protocol byte of 0x80 or above is negative and falls back to index 0.
        val port = data[1].toInt()
        portAChargingState = data[2].toInt()
        requireView().findViewById<LinearLayout>(R.id.layout_a)
            .setSelected(portAChargingState != 0)
        // Power is in tenths of a watt, and voltage and current are in hundredths. A power value
        // of 125 shows 12.5W, and voltage 500 with current 300 shows 5.0V⎓3.0A.
        val power = MyUtils.byte2intBig(data[3], data[4]).toFloat() / 10
        val v = MyUtils.byte2intBig(data[5], data[6]).toFloat() / 100
        val a = MyUtils.byte2intBig(data[7], data[8]).toFloat() / 100
        val protocol = data[9].toInt()
        // Looked up even when the port flag is 0; out-of-range bytes fall back to index 0.
        val protocolStr: String = protocolArray.getOrElse(protocol) { protocolArray[0] }
        // A zero flag clears the texts and also unsets the selection made above, even when the
        // charging state was nonzero.
        if (port == 0) {
            clearPortA()
        } else {
            requireView().findViewById<TextView>(R.id.a_voltage_current)
                .setText(getString(R.string.output) + ":" + v + "V⎓" + a + "A")
            requireView().findViewById<TextView>(R.id.a_rate)
                .setText(getString(R.string.power) + ":" + power + "W")
            requireView().findViewById<TextView>(R.id.a_protocol)
                .setText(getString(R.string.protocol) + ":" + protocolStr)
        }
    }


    /**
     * Same decoding as changePortInfoA, written to the C1 views and portC1ChargingState.
     */
    private fun changePortInfoC1(data: ByteArray) {
        val port = data[1].toInt()
        portC1ChargingState = data[2].toInt()
        requireView().findViewById<LinearLayout>(R.id.layout_c1)
            .setSelected(portC1ChargingState != 0)
        val power = MyUtils.byte2intBig(data[3], data[4]).toFloat() / 10
        val v = MyUtils.byte2intBig(data[5], data[6]).toFloat() / 100
        val a = MyUtils.byte2intBig(data[7], data[8]).toFloat() / 100
        val protocol = data[9].toInt()
        val protocolStr: String = protocolArray.getOrElse(protocol) { protocolArray[0] }
        if (port == 0) {
            clearPortC1()
        } else {
            requireView().findViewById<TextView>(R.id.c1_voltage_current)
                .setText(getString(R.string.output) + ":" + v + "V⎓" + a + "A")
            requireView().findViewById<TextView>(R.id.c1_rate)
                .setText(getString(R.string.power) + ":" + power + "W")
            requireView().findViewById<TextView>(R.id.c1_protocol)
                .setText(getString(R.string.protocol) + ":" + protocolStr)
        }
    }

    /**
     * Same decoding as changePortInfoA, written to the C2 views and portC2ChargingState.
     */
    private fun changePortInfoC2(data: ByteArray) {
        val port = data[1].toInt()
        portC2ChargingState = data[2].toInt()
        requireView().findViewById<LinearLayout>(R.id.layout_c2)
            .setSelected(portC2ChargingState != 0)
        val power = MyUtils.byte2intBig(data[3], data[4]).toFloat() / 10
        val v = MyUtils.byte2intBig(data[5], data[6]).toFloat() / 100
        val a = MyUtils.byte2intBig(data[7], data[8]).toFloat() / 100
        val protocol = data[9].toInt()
        val protocolStr: String = protocolArray.getOrElse(protocol) { protocolArray[0] }
        if (port == 0) {
            clearPortC2()
        } else {
            requireView().findViewById<TextView>(R.id.c2_voltage_current)
                .setText(getString(R.string.output) + ":" + v + "V⎓" + a + "A")
            requireView().findViewById<TextView>(R.id.c2_rate)
                .setText(getString(R.string.power) + ":" + power + "W")
            requireView().findViewById<TextView>(R.id.c2_protocol)
                .setText(getString(R.string.protocol) + ":" + protocolStr)
        }
    }

    /**
     * Puts dashes after each label and unselects the layout. portAChargingState is left as it was,
     * so the tap check still uses the last received state.
     */
    private fun clearPortA() {
        requireView().findViewById<LinearLayout>(R.id.layout_a).setSelected(false)
        requireView().findViewById<TextView>(R.id.a_voltage_current)
            .setText(getString(R.string.output) + ":----")
        requireView().findViewById<TextView>(R.id.a_rate)
            .setText(getString(R.string.power) + ":----")
        requireView().findViewById<TextView>(R.id.a_protocol)
            .setText(getString(R.string.protocol) + ":----")
    }

    /**
     * Same reset as clearPortA for the C1 views; portC1ChargingState is kept.
     */
    private fun clearPortC1() {
        requireView().findViewById<LinearLayout>(R.id.layout_c1).setSelected(false)
        requireView().findViewById<TextView>(R.id.c1_voltage_current)
            .setText(getString(R.string.output) + ":----")
        requireView().findViewById<TextView>(R.id.c1_rate)
            .setText(getString(R.string.power) + ":----")
        requireView().findViewById<TextView>(R.id.c1_protocol)
            .setText(getString(R.string.protocol) + ":----")
    }

    /**
     * Same reset as clearPortA for the C2 views; portC2ChargingState is kept.
     */
    private fun clearPortC2() {
        requireView().findViewById<LinearLayout>(R.id.layout_c2).setSelected(false)
        requireView().findViewById<TextView>(R.id.c2_voltage_current)
            .setText(getString(R.string.output) + ":----")
        requireView().findViewById<TextView>(R.id.c2_rate)
            .setText(getString(R.string.power) + ":----")
        requireView().findViewById<TextView>(R.id.c2_protocol)
            .setText(getString(R.string.protocol) + ":----")
    }
}

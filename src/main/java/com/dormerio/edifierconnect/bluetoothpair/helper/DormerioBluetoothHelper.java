/*
 * Filters scanned DormerioBluetooth results and enriches them for display. invalid returns true
 * when a device should be hidden. Along the way it copies a cover link from the stored
 * bluetooth_mac_state rows and matches the device name to a product from the cached product list.
 * That match fills the model, cover and app name. Only devices whose address passes
 * DeviceType.isSupportConnectA2dp and whose matched app name is "漫舞" stay visible. The product
 * list is loaded once into a static volatile field through getDevices.
 */
package com.dormerio.edifierconnect.bluetoothpair.helper;

import android.text.TextUtils;
import android.util.Log;

import com.dormerio.edifierconnect.bluetoothpair.entity.DormerioBluetooth;
import com.dormerio.edifierconnect.bluetoothpair.onlite.BluetoothMacState;
import com.dormerio.edifierconnect.bluetoothpair.onlite.BluetoothMacStateLite;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.hacknife.onlite.OnLiteFactory;

import java.util.ArrayList;
import java.util.List;

public class DormerioBluetoothHelper {
    private static final String TAG = "DormerioBluetoothHelper";
    private static volatile List<ProductBean> devices = null;

    /**
     * Don't show DORMERIO BLE; match the device name against the known products
     * to get the product info for display.
     */
    public static boolean invalid(DormerioBluetooth bluetooth) {
        if (bluetooth.getDevice() == null) {
            return true;
        }

        if (bluetooth.getDevice().getName() != null && "DORMERIO BLE".equalsIgnoreCase(bluetooth.getDevice().getName())) {
            return true;
        }

        // Reads stored rows with a null template, for which the selection builders in
        // BluetoothMacStateLite return null. A cover found here is later replaced by the product
        // image link when the product match below is the device's first model.
        List<BluetoothMacState> macStates = OnLiteFactory.create(BluetoothMacStateLite.class).select(null);
        for (BluetoothMacState macState : macStates) {
            if (macState.getAddress().equals(bluetooth.getAddress())) {
                Log.d(TAG, "imageLink_db:" + macState.getCover() + ",macStates_size:" + macStates.size());
                bluetooth.setCover(macState.getCover());
            }
        }
        List<ProductBean> productBeans = getDevices();
        for (int i = 0; i < productBeans.size(); i++) {
            ProductBean productBean = productBeans.get(i);
            // The name is re-derived on each loop pass. replaceAll removes every occurrence of the
            // prefix, not just the leading one. The second check runs on the result of the first.
            String blueTooth = bluetooth.getName();
            if (!TextUtils.isEmpty(blueTooth) && blueTooth.startsWith("DORMERIO")) {
                blueTooth = blueTooth.replaceAll("DORMERIO", "");
            }

            if (!TextUtils.isEmpty(blueTooth) && blueTooth.startsWith("漫步者•花再")) {
                blueTooth = blueTooth.replaceAll("漫步者•花再", "").replaceAll(" ", "");
            }

            // Both sides have spaces removed and are compared ignoring case. Example: "DORMERIO
            // W800" becomes " W800", then "W800", which matches a product named "w 800". The break
            // keeps the first match in list order.
            if (bluetooth.getName() != null && clearBlank(blueTooth).equalsIgnoreCase(clearBlank(productBeans.get(i).getProductName()))) {
                Log.d(TAG, "imageLink:" + productBean.getProductImageLink() + ",productName:" + productBeans.get(i).getProductName() + ",bluetootName:" + blueTooth + ",productModel:" + productBean.getProductModel());
                bluetooth.setProductModelAndCover(clearBlank(productBean.getProductModel()), productBean.getProductImageLink());
                bluetooth.setProductAppName(productBean.getProductAppName());
                break;
            }
        }

        String mac = bluetooth.getDevice().getAddress();
        if (mac == null) return true;
        // Each device that fails this check is hidden. A device that passes is visible only if the
        // product match set app name "漫舞"; unmatched devices keep the empty default and are
        // hidden.
        if (DeviceType.isSupportConnectA2dp(mac)) {
            Log.v(TAG, "SupportConnec bluetooth:" + bluetooth.toString());

            return bluetooth.getProductAppName().equals("漫舞");
        } else return true;


    }

    /**
     * Removes only ASCII spaces, not tabs or other whitespace. Null becomes "" so the comparisons
     * above never throw.
     */
    private static String clearBlank(String oriName) {
        if (oriName == null) return "";
        return oriName.replaceAll(" ", "");
    }


    /**
     * Lazy load from OTAHelper. If that returns null, an empty list is cached, and because the
     * field is then non-null the load is never retried.
     */
    public static List<ProductBean> getDevices() {
        if (devices == null) {
            devices = OTAHelper.INSTANCE.getAllProductBeans();
        }
        if (devices == null) {
            devices = new ArrayList<>();
        }
        return devices;
    }
}

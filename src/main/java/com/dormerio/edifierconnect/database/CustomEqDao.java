/*
 * Declares storage operations for CustomEqBean: varargs writes (only insertOrUpdate returns a long
 * array) and list reads keyed by device type, alone or with a date hex or a name.
 */
package com.dormerio.edifierconnect.database;

import java.util.List;

public interface CustomEqDao {
    void insert(CustomEqBean... beans);

    void update(CustomEqBean... beans);

    void deleteData(CustomEqBean... beans);

    long[] insertOrUpdate(CustomEqBean... beans);

    List<CustomEqBean> getAllMusicGroupBean();

    List<CustomEqBean> getCustomEqBeanByDeviceTypeOrDate(String deviceType, String dateHex);

    List<CustomEqBean> getCustomEqBeanByDeviceTypeOrName(String deviceType, String name);

    List<CustomEqBean> getAllCustomEqBeanByDeviceType(String deviceType);
}

package com.dormerio.edifierconnect.utile

import com.dormerio.edifierconnect.mode.ColorBlockDBBean
import com.dormerio.edifierconnect.mode.HoneyColorBean

/**
 * Copies each stored color block into a HoneyColorBean in the same order, passing color values, id
 * and name; an empty input gives an empty list.
 */
fun LocationDataToServerData(colorBeanList: List<ColorBlockDBBean>): List<HoneyColorBean> {
    return ArrayList<HoneyColorBean>().apply {
        for (colorBean in colorBeanList) {
            add(HoneyColorBean(colorBean.color_value_list, colorBean.id, colorBean.name))
        }
    }
}

/*
 * Wraps a list of AreaCodeBean objects behind one getter and setter, with no other state.
 */
package com.dormerio.edifierconnect.mode;

import java.util.List;

public class ParseAreaCodeBean {
    List<AreaCodeBean> areaCodeBeanList;

    public List<AreaCodeBean> getAreaCodeBeanList() {
        return areaCodeBeanList;
    }

    public void setAreaCodeBeanList(List<AreaCodeBean> areaCodeBeanList) {
        this.areaCodeBeanList = areaCodeBeanList;
    }
}

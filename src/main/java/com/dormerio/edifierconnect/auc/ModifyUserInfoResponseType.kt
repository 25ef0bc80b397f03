/*
 * Subclassing keeps ResponseBean<UserBean> for Gson, which erasure would drop from a plain class
 * literal.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.reflect.TypeToken

class ModifyUserInfoResponseType : TypeToken<ResponseBean<UserBean>>() {
}

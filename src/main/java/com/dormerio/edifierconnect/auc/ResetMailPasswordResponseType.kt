/*
 * Gson type for a ResponseBean whose data field is parsed as Any.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.google.gson.reflect.TypeToken

class ResetMailPasswordResponseType : TypeToken<ResponseBean<Any>>() {
}

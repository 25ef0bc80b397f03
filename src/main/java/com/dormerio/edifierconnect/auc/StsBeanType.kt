package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.STSBean
import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the full generic type ResponseBean<STSBean> for StsCallback replies.
 */
class StsBeanType : TypeToken<ResponseBean<STSBean>>()

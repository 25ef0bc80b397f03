/*
 * Success outcomes that a feedback view receives through its onSuccess callback.
 */
package com.dormerio.edifierconnect.feedback;

public enum FeedbackSuccess {

    SEND_FEEDBACK_SUCCESS,//发送反馈成功
    DEL_FEEDBACK_SUCCESS//删除反馈成功
}

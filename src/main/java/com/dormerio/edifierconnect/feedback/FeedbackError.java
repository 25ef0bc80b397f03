package com.dormerio.edifierconnect.feedback;

/**
 * Passed to ViewI.onError; each value names the request step that failed.
 */
public enum  FeedbackError {
    APPLY_TOKEN_ERROR, //申请反馈token失败
    SEND_FEEDBACK_ERROR, //发生反馈失败
    HANDLE_FEEDBACK_ERROR, //反馈记录处理失败

    GET_FEEDBACKLIST_ERROR,//获取记录错误

    GET_FEEDBACKTAG_ERROR,//获取标签错误

    DEL_FEEDBACKLIST_ERROR //删除记录错误
}

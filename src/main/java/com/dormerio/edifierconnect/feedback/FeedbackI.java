/*
 * Send, delete and list feedback records and fetch tags; every method returns nothing.
 */
package com.dormerio.edifierconnect.feedback;

public interface FeedbackI {
    //发送反馈信息
    void sendFeedbackInfo(String label, String content);

    void delFeedbackInfo(String feedbackId);

    //获取反馈信息
    void getFeedbackList();

    //获取反馈标签
    void getFeedbackTags();
}

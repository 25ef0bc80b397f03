/*
 * Callbacks that receive feedback records, tag names, error kinds and success kinds from a
 * feedback implementation.
 */
package com.dormerio.edifierconnect.feedback;

import java.util.List;

public interface ViewI {

    void FeedbackList(FeedbackListBean list);

    void FeedbackTags(List<String> list);

    void onError(FeedbackError error);

    void onSuccess(FeedbackSuccess success);

}

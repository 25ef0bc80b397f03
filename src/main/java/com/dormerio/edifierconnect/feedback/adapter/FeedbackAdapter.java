/*
 * Feedback list adapter that registers the left, right and alarm row styles, which claim rows with
 * source 0, 1 and -1.
 */
package com.dormerio.edifierconnect.feedback.adapter;

import com.dormerio.edifierconnect.view.recyclerview_helper.base_adapter.RViewAdapter;

public class FeedbackAdapter extends RViewAdapter {

    public FeedbackAdapter() {
        super();
        addItemStyles(new LeftItem());
        addItemStyles(new RightItem());
        addItemStyles(new AlarmItem());
    }
}

package com.dormerio.edifierconnect.feedback;

import java.util.List;

/**
 * The feedback labels a user can pick from.
 */
public class FeedbackTagBean {
    private List<String> label;

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}

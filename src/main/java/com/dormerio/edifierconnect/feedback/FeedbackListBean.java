package com.dormerio.edifierconnect.feedback;

import java.util.List;

/**
 * A page of feedback records: the total count and the records, newest first.
 */
public class FeedbackListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record: its text, its time (ISO, such as 2026-01-01T10:00:00.000Z) and who wrote it
     * (1 the user, 0 the support reply, -1 a notice).
     */
    public static class ListBean {
        private String content;
        private String create_time;
        private int source;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}

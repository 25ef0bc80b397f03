/*
 * Mutable holder for one feedback message, keeping its content, time and uderType as strings.
 */
package com.dormerio.edifierconnect.mode;

public class FeedkackBean {
    private String content;
    private String time;
    private String uderType;

    /**
     * Sets all three fields to empty strings, so a bean built this way returns non-null values
     * until a setter passes null.
     */
    public FeedkackBean(){
        content = "";
        time="";
        uderType="";
    }
    /**
     * Stores the arguments exactly as given, nulls included.
     */
    public FeedkackBean(String content, String time, String uderType) {
        this.content = content;
        this.time = time;
        this.uderType = uderType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUderType() {
        return uderType;
    }

    public void setUderType(String uderType) {
        this.uderType = uderType;
    }

    /**
     * With the no-arg constructor this prints FeedkackBean{content='', time='', uderType=''}.
     */
    @Override
    public String toString() {
        return "FeedkackBean{" +
                "content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", uderType='" + uderType + '\'' +
                '}';
    }
}

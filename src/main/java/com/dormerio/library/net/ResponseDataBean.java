package com.dormerio.library.net;

/**
 * Reply of the JSON service: {"errorcode": 0, "data": "..."}. data is the JSON text of the
 * payload; the executor parses it into result when parseObject is set.
 */
public class ResponseDataBean<T> {

    private int errorcode = -1;
    private String data;
    private T result;
    private boolean parseObject;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isParseObject() {
        return parseObject;
    }

    public void setParseObject(boolean parseObject) {
        this.parseObject = parseObject;
    }

    /**
     * Error code 0 means the call succeeded.
     */
    public boolean isSuccess() {
        return errorcode == 0;
    }
}

package com.dormerio.edifierconnect.database;

/**
 * The server's common reply: a result code, a message, the request uuid and the payload.
 */
public class MinResponse<T> {
    private String code;
    private String message;
    private T data;
    private String uuid;

    public MinResponse() {
    }

    /**
     * The server answers code "0" when the request succeeded.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "MinResponse{code='" + code + "', message='" + message + "', data=" + data + ", uuid='" + uuid + "'}";
    }
}

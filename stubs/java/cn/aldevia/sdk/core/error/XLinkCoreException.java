// Stand-in for the IoT cloud SDK's coded error (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.core.error;

public class XLinkCoreException extends Exception {
    private final int errorCode;

    public XLinkCoreException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

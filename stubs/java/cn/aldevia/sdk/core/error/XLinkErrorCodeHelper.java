// Stand-in for the IoT cloud SDK's error helper (cn.aldevia, outside code no file holds): any
// error as a coded one, ERROR_UNKNOWN when it carries no code.
package cn.aldevia.sdk.core.error;

public final class XLinkErrorCodeHelper {
    public static final int ERROR_UNKNOWN = -1;

    private XLinkErrorCodeHelper() {
    }

    public static XLinkCoreException wrapXLinkCoreException(Throwable error) {
        if (error instanceof XLinkCoreException) {
            return (XLinkCoreException) error;
        }
        return new XLinkCoreException(ERROR_UNKNOWN, error.getMessage(), error);
    }
}

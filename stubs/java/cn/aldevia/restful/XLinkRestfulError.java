// Stand-in for the IoT cloud SDK's REST errors (cn.aldevia, outside code no file holds).
package cn.aldevia.restful;

public final class XLinkRestfulError {
    private XLinkRestfulError() {
    }

    public static final class ErrorWrapper {
        private ErrorWrapper() {
        }

        /** An error answer of the REST API: its HTTP status and body. */
        public static class Error extends Exception {
            public Error(int httpCode, String body) {
                super("HTTP " + httpCode + (body == null || body.isEmpty() ? "" : ": " + body));
            }
        }
    }
}

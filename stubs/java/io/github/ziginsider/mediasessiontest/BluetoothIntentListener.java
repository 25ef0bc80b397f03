// Stand-in for BluetoothIntentListener of an unpublished module (io.github.ziginsider). The app
// only keeps a field of this type, never sets it, and calls destroy() on it, so nothing is
// registered that destroy() would have to release.
package io.github.ziginsider.mediasessiontest;

public class BluetoothIntentListener {
    public void destroy() {
    }
}

package com.dormerio.edifierconnect.standin;

import android.hardware.usb.UsbDeviceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * STAND-IN for the headset's USB side (a device that is not rebuilt), as a Robolectric shadow of
 * UsbDeviceConnection: a vendor control write (0x40) carries one request frame to the plugged
 * HeadsetStandIn, a vendor control read (0xC0) returns its answer frame. Tests that use it name it
 * in @Config(shadows = UsbHeadsetConnection.class) and plug the headset with
 * HeadsetStandIn.plugUsb().
 */
@Implements(UsbDeviceConnection.class)
public class UsbHeadsetConnection {
    static volatile HeadsetStandIn headset;
    private final ConcurrentLinkedQueue<byte[]> answers = new ConcurrentLinkedQueue<>();

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        if ((requestType & 0x80) == 0) {
            byte[] answer = headset == null ? null : headset.respond(Arrays.copyOf(buffer, length));
            if (answer != null) {
                answers.add(answer);
            }
            return length;
        }
        byte[] answer = answers.poll();
        if (answer == null) {
            return 0;
        }
        int n = Math.min(length, answer.length);
        System.arraycopy(answer, 0, buffer, 0, n);
        return n;
    }

    @Implementation
    protected void close() {
    }
}

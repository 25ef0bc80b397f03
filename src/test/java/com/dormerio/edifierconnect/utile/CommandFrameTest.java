/*
 * Builds command frames through CommandData and takes them apart with MyUtils, checking the header
 * bytes, the length field, the payload after XOR decoding, and the trailing check with
 * CRCNewCheck. The new-protocol tests set two static DormerioApplication flags before building,
 * and the @After method puts them back. The last test checks only the length byte of three
 * old-protocol frames.
 */
package com.dormerio.edifierconnect.utile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dormerio.edifierconnect.DormerioApplication;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A frame built by CommandData is read back the way the receivers read it: length big-endian at
 * [3..4], payload XOR-coded from [5], one sum byte at the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandFrameTest {

    /**
     * Both flags are static, so without this reset a later test in the same run would build its
     * frames with this test's settings.
     */
    @After
    public void reset() {
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
    }

    @Test
    public void renameFrameRoundTrips() {
        DormerioApplication.isNewBleProxy = true;
        // The frame format depends on both flags, so they are set before CommandData builds
        // anything.
        DormerioApplication.EncryptWay = 0x10;

        byte[] frame = CommandData.getInstance().modifyA2DPName("Pods 2");

        assertEquals("AAECCA", MyUtils.Bytes2HexString(Arrays.copyOfRange(frame, 0, 3)));
        // Bytes [3] and [4] form a big-endian length: "Pods 2" is 6 UTF-8 bytes, so [3] is 0x00
        // and [4] is 0x06.
        int length = MyUtils.byteBE2Int(Arrays.copyOfRange(frame, 3, 5));
        assertEquals(6, length);
        // A second reader of the same two bytes must give the same length as byteBE2Int.
        assertEquals(length, MyUtils.byte2intBig(frame[3], frame[4]));
        // Only the payload is decoded, the length bytes counted from [5]. The same method that
        // coded it undoes the XOR.
        byte[] payload = MyUtils.decryptOrEncryptData(Arrays.copyOfRange(frame, 5, 5 + length));
        assertEquals("Pods 2", new String(payload, StandardCharsets.UTF_8));
        assertTrue(CommandData.CRCNewCheck(frame));
    }

    @Test
    public void beepChunkFrameCarriesTheChunk() {
        DormerioApplication.isNewBleProxy = true;
        DormerioApplication.EncryptWay = 0x10;
        byte[] chunk = {1, 2, 3, 4};

        byte[] frame = CommandData.getInstance().sendBeepDataToDevice(chunk);

        // the page's upload reads the headset's answer to each chunk as type 137 (0x89)
        assertEquals("AAEC89", MyUtils.Bytes2HexString(Arrays.copyOfRange(frame, 0, 3)));
        // The length field equals the chunk length, so the payload occupies exactly [5..9).
        assertEquals(4, MyUtils.byteBE2Int(Arrays.copyOfRange(frame, 3, 5)));
        assertArrayEquals(chunk, MyUtils.decryptOrEncryptData(Arrays.copyOfRange(frame, 5, 9)));
        assertTrue(CommandData.CRCNewCheck(frame));
    }

    @Test
    public void beepFinishFrameCarriesTheResult() {
        DormerioApplication.isNewBleProxy = true;
        DormerioApplication.EncryptWay = 0x10;

        byte[] frame = CommandData.getInstance().finishBeepDataTransfer(0x01);

        // the page reads the headset's answer to the finish as type 138 (0x8A)
        assertEquals("AAEC8A", MyUtils.Bytes2HexString(Arrays.copyOfRange(frame, 0, 3)));
        // The result 0x01 travels as a one-byte payload, so the length is 1 and the payload is
        // [5..6).
        assertEquals(1, MyUtils.byteBE2Int(Arrays.copyOfRange(frame, 3, 5)));
        assertArrayEquals(new byte[]{1}, MyUtils.decryptOrEncryptData(Arrays.copyOfRange(frame, 5, 6)));
        assertTrue(CommandData.CRCNewCheck(frame));
    }

    @Test
    public void oldFramesCountOpcodeAndData() {
        // old-protocol frame: 0xAA, length (opcode + data), opcode, data, two sum bytes
        byte[] frame = CommandData.getInstance().jiangzaoControlTws(1);
        // The four bytes not counted are 0xAA, the length byte and the two sum bytes. For example,
        // a one-byte opcode with 24 data bytes makes a 29-byte frame with 25 at [1].
        assertEquals(frame.length - 4, frame[1]);
        frame = CommandData.getInstance().setKnock(1, 2);
        assertEquals(frame.length - 4, frame[1]);
        frame = CommandData.getInstance().resetMyEqGroup(new byte[24]);
        assertEquals(frame.length - 4, frame[1]);
    }
}

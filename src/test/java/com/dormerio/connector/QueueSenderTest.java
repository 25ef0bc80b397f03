/*
 * Checks two blocking hand-offs, each under a 5 s timeout. In the first, QueueSender's poll waits
 * on one thread until another thread offers. In the second, a LockConnector notify that comes
 * before the wait does not leave that wait blocked.
 */
package com.dormerio.connector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class QueueSenderTest {

    @Test(timeout = 5000)
    public void pollBlocksUntilAnotherThreadOffers() throws Exception {
        QueueSender queue = new QueueSender();
        AtomicReference<byte[]> received = new AtomicReference<>();
        Thread consumer = new Thread(() -> received.set(queue.poll()));
        consumer.start();

        // The 200 ms sleep lets the consumer reach poll. Its thread must still be alive at that
        // point, which shows poll is blocked on the empty queue.
        Thread.sleep(200);
        assertTrue("poll must wait while the queue is empty", consumer.isAlive());

        queue.offer(new byte[]{(byte) 0xAA, 0x01});
        consumer.join(2000);
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x01}, received.get());
    }

    @Test(timeout = 5000)
    public void offerJustBeforeWaitIsNotLost() {
        LockConnector lock = new LockConnector();
        // The notify and the wait run on the same thread, notify first. If the notify were lost,
        // the wait would block until the 5 s timeout failed the test.
        lock.synchronizedNotify();
        lock.synchronizedWait();
    }
}

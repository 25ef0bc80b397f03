/*
 * Sends two feedback messages through FeedbackIml to a server started in-process, then asks for
 * the feedback list. Each answer reaches the test asynchronously through a ViewI callback, which
 * puts it into a queue; next() takes the answers one at a time in arrival order. The stored thread
 * id links the steps: it is cleared first, set by the first send, and must stay the same after the
 * second send.
 */
package com.dormerio.edifierconnect.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dormerio.edifierconnect.mode.MyContent;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/**
 * Feedback against the feedback module stand-in: the first message opens a thread, the next one is
 * added to the same thread, and the list shows both, newest first, as the user's own entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackImlTest {

    /**
     * Holds every callback result, whatever its type, so that each step can wait for its own
     * answer.
     */
    private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();

    private final ViewI view = new ViewI() {
        @Override
        public void FeedbackList(FeedbackListBean list) {
            results.add(list);
        }

        @Override
        public void FeedbackTags(List<String> list) {
            results.add(list);
        }

        @Override
        public void onError(FeedbackError error) {
            results.add(error);
        }

        @Override
        public void onSuccess(FeedbackSuccess success) {
            results.add(success);
        }
    };

    @Test
    public void messagesJoinOneThreadAndAreListed() throws Exception {
        StandInServer.start();
        // Clearing the stored thread id makes the first send open a new thread.
        SharedPreferencesManager.putString(MyContent.FEEDBACKID(), "");
        FeedbackIml feedback = new FeedbackIml(view, RuntimeEnvironment.getApplication());

        feedback.sendFeedbackInfo("Sound", "left bud is quiet");
        assertEquals(FeedbackSuccess.SEND_FEEDBACK_SUCCESS, next());
        String thread = SharedPreferencesManager.getString(MyContent.FEEDBACKID());
        // A non-empty id shows that the first send saved the thread it opened.
        assertTrue(!thread.isEmpty());

        feedback.sendFeedbackInfo("Sound", "still quiet");
        assertEquals(FeedbackSuccess.SEND_FEEDBACK_SUCCESS, next());
        // The second send reuses the saved id instead of opening another thread.
        assertEquals(thread, SharedPreferencesManager.getString(MyContent.FEEDBACKID()));

        feedback.getFeedbackList();
        FeedbackListBean bean = (FeedbackListBean) next();
        assertEquals(2, bean.getCount());
        // The newest entry comes first; its content only has to end with the second message.
        assertTrue(bean.getList().get(0).getContent().endsWith("still quiet"));
        assertEquals(1, bean.getList().get(0).getSource());
    }

    private Object next() throws InterruptedException {
        // Waits at most ten seconds, so a missing answer fails the test instead of hanging it.
        Object r = results.poll(10, TimeUnit.SECONDS);
        if (r == null) fail("no answer");
        return r;
    }
}

package com.dormerio.edifierconnect.notification;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: the device notification's panel. The app brought up with the Pods Pro posts its
 * notification; each slot the panel shows carries a word (the optional slots start hidden and the
 * code switches on those the product has). Its own class: DeviceNotificationTest links the Buds
 * without the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPanelTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void thePodsProPanelShowsOnlyTheSlotsTheCodeSwitchedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        link = ConnectedHeadset.connect("Dormerio Pods Pro", 1);
        DormerioApplication.isAppOnBackGround = true;
        waitFor(() -> panel(app) != null && "100%".equals(((TextView) panel(app).findViewById(R.id.right_battery_tv)).getText().toString()));
        ViewGroup panel = panel(app);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < panel.getChildCount(); i++) {
            View slot = panel.getChildAt(i);
            if (slot.getVisibility() == View.VISIBLE && slot.getMeasuredHeight() > 0 && !(slot instanceof ImageView)) {
                assertTrue(app.getResources().getResourceEntryName(slot.getId()) + " shows no word", showsAWord(slot));
            }
        }
    }

    private static ViewGroup panel(Application app) {
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(NotificationOptManager.NOTIFICATION_ID);
        return notification == null ? null : (ViewGroup) notification.contentView.apply(app, new FrameLayout(app));
    }

    /** Whether this view, or one inside it, shows a word. */
    private static boolean showsAWord(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsAWord(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}

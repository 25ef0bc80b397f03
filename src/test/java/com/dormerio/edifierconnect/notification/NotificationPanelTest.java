package com.dormerio.edifierconnect.notification;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The device notification's panel. The app brought up with the Pods Pro posts its
 * notification; each slot the panel shows carries a word (the optional slots start hidden and the
 * code switches on those the product has), and the panel fits a phone's notification. Its own
 * class: DeviceNotificationTest links the Buds without the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as a phone draws them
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
        for (View slot : slots(panel)) {
            if (slot.getVisibility() == View.VISIBLE && slot.getMeasuredHeight() > 0 && !(slot instanceof ImageView)) {
                assertTrue(app.getResources().getResourceEntryName(slot.getId()) + " shows no word", showsAWord(slot));
            }
        }
        fitsTheNotification(app);
    }

    /**
     * The other panel layouts the code posts, by product (the Buds S's compact and expanded ones,
     * the TWS1's expanded one): they fit a phone's notification as the Pods Pro's does.
     */
    @Test
    public void theBudsSPanelsFitTheNotification() throws Exception {
        fitsTheNotification("Dormerio Buds S", 8);
    }

    /**
     * The Buds S's panels: each slot shown takes a tap and shows a picture and a word, the word
     * whole (not cut, not broken within a word) in the expanded panel, 360 dp wide.
     */
    @Test
    public void theBudsSSlotsShowPictureWholeWordAndTakeATap() throws Exception {
        fitsTheNotification("Dormerio Buds S", 8);
        Application app = RuntimeEnvironment.getApplication();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationOptManager.NOTIFICATION_ID);
        List<String> faults = new ArrayList<>();
        for (RemoteViews posted : new RemoteViews[]{shown.contentView, shown.bigContentView}) {
            ViewGroup panel = (ViewGroup) posted.apply(app, new FrameLayout(app));
            panel.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            panel.layout(0, 0, 360, panel.getMeasuredHeight());
            for (int r = 1; r < panel.getChildCount(); r++) { // the rows of slots below the name's
                View row = panel.getChildAt(r);
                for (int i = 0; row.getVisibility() == View.VISIBLE && row.getId() == View.NO_ID && row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
                    View slot = ((ViewGroup) row).getChildAt(i);
                    String name = app.getResources().getResourceEntryName(posted.getLayoutId()) + " " + (slot.getId() == View.NO_ID ? "?" : app.getResources().getResourceEntryName(slot.getId()));
                    TextView word = find(slot, TextView.class);
                    ImageView picture = find(slot, ImageView.class);
                    // a slot shows when it is visible and shows a word or picture or takes a tap (the open-app button: a picture)
                    if (slot.getVisibility() != View.VISIBLE || slot.getId() == View.NO_ID || slot.getId() == R.id.app_open_llyt
                            || !slot.hasOnClickListeners() && !showsAWord(slot) && (picture == null || picture.getDrawable() == null)) {
                        continue;
                    }
                    if (!slot.hasOnClickListeners()) faults.add(name + " takes no tap");
                    if (picture == null || picture.getVisibility() != View.VISIBLE || picture.getDrawable() == null) faults.add(name + " shows no picture");
                    if (word == null || word.getVisibility() != View.VISIBLE || word.getText().length() == 0) {
                        faults.add(name + " shows no word");
                    } else if (posted == shown.bigContentView && !whole(word)) {
                        faults.add(name + " cuts its word " + word.getText());
                    }
                }
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the word is drawn whole: nothing ellipsized, lines broken only between words. */
    private static boolean whole(TextView word) {
        android.text.Layout lines = word.getLayout();
        CharSequence text = word.getText();
        for (int i = 0; lines != null && i < lines.getLineCount(); i++) {
            if (lines.getEllipsisCount(i) > 0 || i < lines.getLineCount() - 1 && !Character.isWhitespace(text.charAt(lines.getLineEnd(i) - 1))) {
                return false;
            }
        }
        return lines != null && lines.getLineEnd(lines.getLineCount() - 1) == text.length();
    }

    @Test
    public void theTws1PanelsFitTheNotification() throws Exception {
        fitsTheNotification("Dormerio TWS1", 1);
    }

    private void fitsTheNotification(String product, int skin) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        link = ConnectedHeadset.connect(product, skin);
        DormerioApplication.isAppOnBackGround = true;
        waitFor(() -> panel(app) != null && product.equals(((TextView) panel(app).findViewById(R.id.device_name_tv)).getText().toString()));
        ConnectedHeadset.idle(3000); // the answers that switch slots on
        fitsTheNotification(app);
    }

    /**
     * As a phone draws the posted panels 360 dp wide, every word and picture shown lies within the
     * 64 dp of a collapsed custom view and the 256 dp of an expanded one.
     */
    private static void fitsTheNotification(Application app) {
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationOptManager.NOTIFICATION_ID);
        fits(app, shown.contentView, 64);
        fits(app, shown.bigContentView, 256);
    }

    private static void fits(Application app, RemoteViews posted, int height) {
        ViewGroup panel = (ViewGroup) posted.apply(app, new FrameLayout(app));
        panel.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        panel.layout(0, 0, 360, panel.getMeasuredHeight());
        liesWithin(panel, panel, height, app.getResources().getResourceEntryName(posted.getLayoutId()));
    }

    private static void liesWithin(ViewGroup panel, View view, int height, String layout) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Rect shown = new Rect(0, 0, view.getWidth(), view.getHeight());
            panel.offsetDescendantRectToMyCoords(view, shown);
            assertTrue(view + " of " + layout + " at " + shown + " lies outside 360x" + height, !shown.isEmpty() && shown.bottom <= height && shown.right <= 360);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            liesWithin(panel, ((ViewGroup) view).getChildAt(i), height, layout);
        }
    }

    /** The panel's slots: its children and those of its rows (the groups without an id). */
    private static List<View> slots(ViewGroup group) {
        List<View> slots = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == View.NO_ID && child instanceof ViewGroup) {
                slots.addAll(slots((ViewGroup) child));
            } else {
                slots.add(child);
            }
        }
        return slots;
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

package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.fragment.MultiEarPhoneFragment;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.start.StartApp;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.SPPUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Test support: a headset or speaker of headsets.properties, paired and linked through the app's
 * service, and a screen to host one of its pages.
 */
public final class ConnectedHeadset {
    public final HeadsetStandIn headset;

    private ConnectedHeadset(HeadsetStandIn headset) {
        this.headset = headset;
    }

    /** The default headset, its capabilities read through the queue as the app reads them. */
    public static ConnectedHeadset connect() throws Exception {
        ConnectedHeadset link = link("Dormerio Pods");
        // the capabilities' answer tells the payload coding the later frames use
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().getDeviceFunction());
        waitFor(() -> DormerioApplication.EncryptWay != 0);
        idle(500);
        return link;
    }

    /**
     * A product brought up as the README's start command does: the app starts (server stand-in,
     * start page, main screen), its link service links the headset by the product's catalogue row
     * and the app stores the product's skin, capabilities and product; then the test's screens
     * open over the main screen. The skin the app stored must be the expected one.
     */
    public static ConnectedHeadset connect(String product, int skin) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the app's preference singleton would still hold the application of the test before
        ReflectionHelpers.setStaticField(SharedPreferencesInfo.class, "sharedPreferencesInfo", null);
        StandInServer.start();
        ConnectedHeadset link = new ConnectedHeadset(HeadsetStandIn.load(product).install());
        ActivityController<? extends Activity> shown = StartApp.launch();
        try {
            // the app tells the skin finished before it stores the skin
            waitFor(() -> MemoryCacheManager.getInstance().isChangeSkinFinish() && new SharedPreferencesInfo(app).LoadInt("skin") == skin
                    && DeviceFunction.sharedInstance().isSetFunction() && DormerioApplication.getProductBean() != null);
        } catch (AssertionError notLinked) {
            // the class's next test starts from a headset that is gone
            link.close();
            assertEquals("the skin the app picked for " + product, skin, new SharedPreferencesInfo(app).LoadInt("skin"));
            throw notLinked;
        }
        shown.pause().stop();
        return link;
    }

    /** A product paired and linked by the service, as it comes up before any screen asks it. */
    public static ConnectedHeadset link(String product) throws Exception {
        // the app tells the main thread by its name (Z.showShorttimeToast), as on a device
        Thread.currentThread().setName("main");
        ConnectedHeadset link = new ConnectedHeadset(catalogue(HeadsetStandIn.load(product)).install());
        List<BleConnectStatus> statuses = new CopyOnWriteArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add((BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS"));
            }
        }, new IntentFilter("com.dormerio.bleStatus"), Context.RECEIVER_EXPORTED);
        Robolectric.buildService(AppWidgetService.class).create();
        waitFor(() -> statuses.contains(BleConnectStatus.BLE_CONNECTED));
        return link;
    }

    /**
     * The app's product catalogue as the start page fetches it from the server stand-in
     * (OTAHelper), unless the app already holds the headset's product; returns the headset.
     */
    public static HeadsetStandIn catalogue(HeadsetStandIn headset) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        HttpClientMusicStatistics.Companion.init(app);
        if (AppDatabase.getInstance(app).getProductDao().queryProductBeanByUuid(headset.productUuid.toString()) == null) {
            OTAHelper.INSTANCE.getProductListEncrypt();
            waitFor(15_000, () -> AppDatabase.getInstance(app).getProductDao()
                    .queryProductBeanByUuid(headset.productUuid.toString()) != null);
        }
        return headset;
    }

    public <T extends Fragment> T show(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The row at this position of a list laid out 1080 x 4000 px, so that its rows are bound. */
    public static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the settings list's row at this position shows its check mark. */
    public static boolean checked(RecyclerView rows, int position) {
        return row(rows, position).findViewById(R.id.ivChecked).isSelected();
    }

    /**
     * Taps a control as a user can: it is shown, at least 48 dp each way, shows a word or a
     * picture (its own, or a shown child's) and lies on the screen.
     */
    public static void tap(View control) {
        idle();
        String name = control.getId() == View.NO_ID ? control.toString()
                : control.getResources().getResourceEntryName(control.getId());
        control = onScreen(control);
        float dp = control.getResources().getDisplayMetrics().density;
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is " + control.getWidth() + "x" + control.getHeight() + " px",
                control.getWidth() >= 48 * dp && control.getHeight() >= 48 * dp);
        assertTrue(name + " shows no word or picture", showsSomething(control));
        // it lies on the screen, not under its edge or outside the page that holds it
        Rect seen = new Rect();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " lies off the screen at " + at[0] + "," + at[1],
                control.getGlobalVisibleRect(seen) && seen.contains(at[0] + control.getWidth() / 2, at[1] + control.getHeight() / 2));
        control.performClick();
        idle();
    }

    /**
     * A finger put down and lifted where the screen shows this point (x, y) of the view, once the
     * user has scrolled to it: the window hands the touch to whatever lies there.
     */
    public static void touch(View view, float x, float y) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        view = onScreen(view);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float wx = at[0] + x;
        float wy = at[1] + y;
        assertTrue(name + " lies off the screen at " + wx + "," + wy, view.isShown() && wx >= 0 && wx < root.getWidth() && wy >= 0 && wy < root.getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, wx, wy, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, wx, wy, 0));
        idle(100);
    }

    /**
     * The control as the window shows it at the screen's size, scrolled to as a user scrolls to
     * it. Its list is laid out at its size on the screen (a test may have laid one out larger to
     * bind its rows) and the window is drawn as a device draws its frames: a pager's turn ends there.
     */
    private static View onScreen(View control) {
        View root = control.getRootView();
        for (View row = control; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) row.getParent();
                int position = list.getChildAdapterPosition(row);
                forceLayout(list);
                list.requestLayout();
                frames(root);
                if (!row.isAttachedToWindow() && position != RecyclerView.NO_POSITION) {
                    // the row lies below the list's fold: the user scrolls the list to it
                    list.scrollToPosition(position);
                    frames(root);
                    View shown = list.findViewHolderForAdapterPosition(position).itemView;
                    control = control == row ? shown : shown.findViewById(control.getId());
                }
                break;
            }
        }
        frames(root);
        if (!control.isAttachedToWindow() && control.getId() != View.NO_ID && root.findViewById(control.getId()) != null) {
            // its page was built anew on the window's next layout, as a device would before the
            // user sees it: the user waits for the new page and taps the control it shows
            control = root.findViewById(control.getId());
            for (int i = 0; i < 20 && !control.isShown(); i++) {
                frames(root);
            }
        }
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        frames(root);
        return control;
    }

    /** Where a view begins on the window, from its top. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Where a view ends on the window, from its top. */
    public static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** The colour a mark's picture shows in its current state, or null when it shows none. */
    public static Integer markColour(ImageView mark) {
        return mark.getWidth() == 0 || mark.getDrawable() == null ? null
                : ((GradientDrawable) mark.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** Half a second of the window's frames, each laid out and drawn as on a device. */
    public static void frames(View root) {
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            idle(50);
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            root.draw(frame);
        }
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // a switch draws its own track and thumb
        if (view instanceof CompoundButton
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && (((ImageView) view).getDrawable() != null
                || view.getBackground() != null)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Waits until the headset holds this value for the command type and the app has taken its
     * answer, as a user sees the change before the next tap: until then the app's send queue
     * drops a further command of the same type.
     */
    public void waitForValue(int commandType, byte... expected) {
        waitFor(() -> Arrays.equals(expected, headset.value(commandType)) && !awaitsAnswer(commandType));
    }

    private static boolean awaitsAnswer(int commandType) {
        Iterable<String> queued = ReflectionHelpers.getField(SendMessageManageProxy.getInstance(), "mSendCommandQueue");
        for (String command : queued) {
            if (Integer.parseInt(command.substring(4, 6), 16) == commandType) {
                return true;
            }
        }
        return false;
    }

    public void close() {
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        // its link check (8 s after a name query) would drop the next test's link
        SendMessageManageProxy.getInstance().cancelCountDownTimer();
        SPPUtil.getInstance().cancel();
        DormerioApplication.bindService = null;
        DormerioApplication.DEVICE_TYPE = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
        DormerioApplication.setProductBean(null);
        DeviceFunction.sharedInstance().reSetFunction();
        // and the capabilities a new process starts with: the next test's first screens would
        // otherwise read this product's (e.g. its earbud state bit) and query it in the old format
        DeviceFunction.sharedInstance().deviceFunction = ReflectionHelpers.callConstructor(DeviceFunction.class).deviceFunction;
        MemoryCacheManager.getInstance().setChangeSkinFinish(false);
        // the link is down, as the app's status says once the headset is gone
        LiveDataManager.data().setValue(BleConnectStatus.BLE_DISCONNECT);
    }

    /** Payloads of the request frames of this command type the headset received, in order. */
    public List<byte[]> requestPayloads(int commandType) {
        List<byte[]> payloads = new ArrayList<>();
        for (byte[] frame : headset.requests()) {
            if ((frame[2] & 0xFF) == commandType) {
                int length = ((frame[3] & 0xFF) << 8) | (frame[4] & 0xFF);
                byte[] payload = new byte[length];
                System.arraycopy(frame, 5, payload, 0, length);
                payloads.add(payload);
            }
        }
        return payloads;
    }

    /** A device answer as the link service hands it to the screens. */
    public static void answer(int commandType, byte... payload) {
        Intent intent = new Intent("com.dormerio.service2App");
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_COMMAND_INDEX(), commandType);
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_BLE_PAYLOAD(), payload);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle(50);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(2);
        }
    }

    /**
     * Waits until the main screen's home page holds the linked product's own page, as the user
     * sees it before turning to another tab: a link that comes up while another tab shows
     * restarts the app, and the page the user had open is gone.
     */
    public static void waitForLinkedHome(MultiSkinMainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MultiEarPhoneFragment)
                .map(page -> page.getChildFragmentManager().findFragmentById(R.id.earphone_flyt))
                .anyMatch(home -> home != null && !(home instanceof CommonSeriesFragment)));
    }

    /** Waits up to 30 s: two test JVMs side by side on a loaded machine answer slower. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(30000, condition);
    }

    /** Runs the main looper until the condition holds, failing after bound milliseconds. */
    public static void waitFor(long bound, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + bound;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(5);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

package com.dormerio.edifierconnect.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerio.edifierconnect.standin.HeadsetStandIn;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: Robolectric creates the application, the manifest's launcher
 * activity is launched, the main looper runs until the app settles, then the window is written to
 * target/start.png and the view tree is printed. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // the vendor's servers stand in on this machine, at the address the app's settings name
        standin.server.StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // the system creates the manifest's start-up provider before the app runs (it sets WorkManager up)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                context.getPackageName() + ".androidx-startup");
        // the headset stand-in named by -Ddevice=<product name> (none by default)
        HeadsetStandIn headset = HeadsetStandIn.load(System.getProperty("device", "none"));
        if (headset != null) {
            headset.install();
        }
        Activity shown = launch().get();
        View root = shown.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window of " + shown.getClass().getName() + " written to " + png.getAbsolutePath());
        print(root, "");
    }

    /**
     * Launches the manifest's launcher activity and follows the screens the app opens by itself
     * (start page -> main screen -> the linked device's home), a few steps at most; returns the
     * screen shown last. The server stand-in and any headset stand-in are up before.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // on a device the main thread is named "main" (the app's toast helper goes by that name), and
        // bindService hands over the bound service's binder, as the system would
        Thread.currentThread().setName("main");
        Class<?> media = Class.forName("com.dormerio.edifierconnect.service.mediasession.MediaService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(context, media.getName()),
                ((android.app.Service) Robolectric.buildService(media.asSubclass(android.app.Service.class)).create().get())
                        .onBind(new Intent()));
        // the system gives each app an Android id (a 64-bit number in hex) on the device
        if (android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID, "3f9c2a7d51e08b64");
        }
        // the user grants the Bluetooth permissions the main screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        ActivityController<? extends Activity> shown = onTop(Robolectric.buildActivity(cls, launch).setup());
        // follow the screens the app opens by itself (start page -> main screen -> the linked
        // device's home), a few steps at most
        for (int step = 0; step < 8; step++) {
            boolean servicesStarted = false;
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(50); // the app's network calls answer on their own threads
                servicesStarted |= startServices(context);
            }
            // the user accepts the terms when the start page asks on first run
            View accept = shown.get().getWindow().getDecorView().findViewById(
                    context.getResources().getIdentifier("comfirm_tv", "id", context.getPackageName()));
            if (accept != null && accept.isShown()) {
                System.out.println("accepts the terms");
                accept.performClick();
                continue;
            }
            Intent next = shadowOf(shown.get()).getNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(context.getPackageName())) {
                if (servicesStarted) {
                    continue; // the services just started may still change the screen
                }
                break;
            }
            System.out.println("opens: " + next.getComponent().getClassName());
            shown = onTop(Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup());
        }
        return shown;
    }

    /**
     * Reports the activity as the top of the app's task, as the system would to getRunningTasks.
     */
    private static ActivityController<? extends Activity> onTop(ActivityController<? extends Activity> shown) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = shown.get().getComponentName();
        shadowOf(shown.get().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        return shown;
    }

    /**
     * Creates and starts each of the app's services that it asked to start, as the system would
     * (the device tab starts the link service this way).
     */
    private static boolean startServices(Context context) throws Exception {
        boolean any = false;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() == null
                    || !started.getComponent().getPackageName().equals(context.getPackageName())) {
                continue;
            }
            System.out.println("starts: " + started.getComponent().getClassName());
            Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                    .asSubclass(android.app.Service.class), started).create().startCommand(0, 1);
            any = true;
        }
        return any;
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

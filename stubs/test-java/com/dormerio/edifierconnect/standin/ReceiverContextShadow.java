package com.dormerio.edifierconnect.standin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * STAND-IN for Android's delivery of a broadcast to a runtime receiver: Android hands onReceive
 * the context the receiver was registered on (the activity for a screen's receiver), while
 * Robolectric hands it the sender's context. Use with @Config(shadows = ReceiverContextShadow.class).
 */
@Implements(BroadcastReceiver.class)
public class ReceiverContextShadow extends ShadowBroadcastReceiver {
    @RealObject
    private BroadcastReceiver real;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        Context screen = screenOf(real);
        super.onReceive(screen != null ? screen : context, intent, abort);
    }

    /**
     * The activity a screen's receiver belongs to: the enclosing activity, or the activity of the
     * enclosing fragment (Robolectric registers every receiver on the application's context).
     */
    private static Context screenOf(Object receiver) {
        Object outer = receiver;
        for (int depth = 0; depth < 3 && outer != null; depth++) {
            if (outer instanceof Activity) {
                return (Activity) outer;
            }
            if (outer instanceof Fragment) {
                return ((Fragment) outer).getActivity();
            }
            try {
                Field field = outer.getClass().getDeclaredField("this$0");
                field.setAccessible(true);
                outer = field.get(outer);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }
}

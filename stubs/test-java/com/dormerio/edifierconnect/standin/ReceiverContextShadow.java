package com.dormerio.edifierconnect.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * STAND-IN for Android's delivery of a broadcast to a runtime receiver: Android hands onReceive
 * the context the receiver was registered on (the activity or service that registered it), and
 * drops a broadcast still queued for a receiver that has been unregistered. Robolectric registers
 * every receiver on the application's one ContextImpl and hands onReceive the sender's context;
 * this hands it the component that made the receiver (its enclosing activity or service, or the
 * activity of its enclosing fragment), taken when the receiver is made or first reached.
 * Use with @Config(shadows = ReceiverContextShadow.class).
 */
@Implements(BroadcastReceiver.class)
public class ReceiverContextShadow extends ShadowBroadcastReceiver {
    @RealObject
    private BroadcastReceiver real;
    private Context registeredOn;

    @Implementation
    protected void __constructor__() {
        registeredOn = componentOf(real);
    }

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        if (!registered(real)) {
            // unregistered after the broadcast was sent: Android no longer delivers it
            if (real.getPendingResult() != null) {
                real.getPendingResult().finish();
            }
            return;
        }
        if (registeredOn == null) {
            registeredOn = componentOf(real);
        }
        super.onReceive(registeredOn != null ? registeredOn : context, intent, abort);
    }

    private static boolean registered(BroadcastReceiver receiver) {
        for (ShadowApplication.Wrapper registration
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (registration.broadcastReceiver == receiver) {
                return true;
            }
        }
        return false;
    }

    /**
     * The component a receiver belongs to: the enclosing activity or service, or the activity of
     * the enclosing fragment while it has one; null for a receiver of no component.
     */
    private static Context componentOf(Object receiver) {
        Object outer = receiver;
        for (int depth = 0; depth < 3 && outer != null; depth++) {
            if (outer instanceof Context) {
                return (Context) outer;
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

/*
 * Binds the fragment_tw_box layout to typed references, so callers reach its 24 child views
 * through fields instead of repeated lookups. Both inflate overloads inflate the layout and pass
 * the root to bind. bind resolves each required view by its R.id in a fixed order and builds the
 * object through the private constructor only when every view is present. A missing view stops
 * binding with a NullPointerException naming that view's resource, so any instance that exists has
 * every field set. The root must itself be a LinearLayout, and getRoot returns it.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioRippleBar;
import com.dormerio.edifierconnect.view.SoundBar;

@SuppressWarnings("Indentation")
public final class FragmentTwBoxBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; typed as
     * LinearLayout because bind casts the passed view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds a child view that bind found under the R.id whose snake_case
     * name maps to the field name, for example battery_box_erb to batteryBoxErb. The fields are
     * final and set once, so they keep pointing at the views of this one inflation.
     */
    @NonNull
    public final ImageView LImage;

    @NonNull
    public final ImageView RImage;

    @NonNull
    public final LinearLayout ambienceLL;

    @NonNull
    public final TextView ambienceOff;

    @NonNull
    public final TextView ambienceOn;

    @NonNull
    public final DormerioRippleBar batteryBoxErb;

    @NonNull
    public final ImageView batteryBoxIv;

    @NonNull
    public final LinearLayout batteryLlyt;

    @NonNull
    public final TextView batteryTv;

    @NonNull
    public final LinearLayout denoiseLL;

    @NonNull
    public final TextView ivJtDenoise;

    @NonNull
    public final TextView ivOther;

    @NonNull
    public final TextView ivQlDenoise;

    @NonNull
    public final TextView ivQlDenoiseMild;

    @NonNull
    public final TextView ivStandard;

    @NonNull
    public final DormerioRippleBar lBattery;

    /**
     * Typed as ConstraintLayout. The lookup result is cast on assignment in bind, so the layout
     * must declare this id on a ConstraintLayout or a subclass, or binding fails with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout lBatteryLlyt;

    @NonNull
    public final DormerioRippleBar rBattery;

    @NonNull
    public final LinearLayout socBoxLlyt;

    @NonNull
    public final SoundBar soundBar;

    @NonNull
    public final ImageView soundBarIv;

    @NonNull
    public final LinearLayout soundBarLayout;

    @NonNull
    public final TextView soundText;

    @NonNull
    public final TextView testValueTv;

    /**
     * Private, so bind is the only way to build an instance. bind passes only views it has already
     * checked for null; the constructor itself checks nothing.
     */
    private FragmentTwBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView LImage,
            @NonNull ImageView RImage, @NonNull LinearLayout ambienceLL,
            @NonNull TextView ambienceOff, @NonNull TextView ambienceOn,
            @NonNull DormerioRippleBar batteryBoxErb, @NonNull ImageView batteryBoxIv,
            @NonNull LinearLayout batteryLlyt, @NonNull TextView batteryTv,
            @NonNull LinearLayout denoiseLL, @NonNull TextView ivJtDenoise,
            @NonNull TextView ivOther, @NonNull TextView ivQlDenoise,
            @NonNull TextView ivQlDenoiseMild, @NonNull TextView ivStandard,
            @NonNull DormerioRippleBar lBattery, @NonNull ConstraintLayout lBatteryLlyt,
            @NonNull DormerioRippleBar rBattery, @NonNull LinearLayout socBoxLlyt,
            @NonNull SoundBar soundBar, @NonNull ImageView soundBarIv,
            @NonNull LinearLayout soundBarLayout, @NonNull TextView soundText,
            @NonNull TextView testValueTv) {
        this.rootView = rootView;
        this.LImage = LImage;
        this.RImage = RImage;
        this.ambienceLL = ambienceLL;
        this.ambienceOff = ambienceOff;
        this.ambienceOn = ambienceOn;
        this.batteryBoxErb = batteryBoxErb;
        this.batteryBoxIv = batteryBoxIv;
        this.batteryLlyt = batteryLlyt;
        this.batteryTv = batteryTv;
        this.denoiseLL = denoiseLL;
        this.ivJtDenoise = ivJtDenoise;
        this.ivOther = ivOther;
        this.ivQlDenoise = ivQlDenoise;
        this.ivQlDenoiseMild = ivQlDenoiseMild;
        this.ivStandard = ivStandard;
        this.lBattery = lBattery;
        this.lBatteryLlyt = lBatteryLlyt;
        this.rBattery = rBattery;
        this.socBoxLlyt = socBoxLlyt;
        this.soundBar = soundBar;
        this.soundBarIv = soundBarIv;
        this.soundBarLayout = soundBarLayout;
        this.soundText = soundText;
        this.testValueTv = testValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params on the XML root are not resolved against any parent,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to LayoutInflater.inflate so the returned View is the layout root itself
        // rather than the parent. The parent is still given so the root gets layout params from
        // it.
        View root = inflater.inflate(R.layout.fragment_tw_box, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. parent must be non-null whenever
            // attachToParent is true, or this call throws a NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all 24 ids, such as one inflated elsewhere or included
     * in a larger layout; bind itself never inflates.
     */
    @NonNull
    public static FragmentTwBoxBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // The lookups run in the order below, and that order decides which id is reported when
        // several are absent. If both ambienceOn and soundBar are missing, the message names
        // ambienceOn.
        missingId: {
            id = R.id.LImage;
            // findChildViewById returns null rather than throwing when no view carries the id.
            // That is why each null test below is the only failure check for its view.
            ImageView LImage = ViewBindings.findChildViewById(rootView, id);
            if (LImage == null) {
                break missingId;
            }

            id = R.id.RImage;
            ImageView RImage = ViewBindings.findChildViewById(rootView, id);
            if (RImage == null) {
                break missingId;
            }

            id = R.id.ambienceLL;
            LinearLayout ambienceLL = ViewBindings.findChildViewById(rootView, id);
            if (ambienceLL == null) {
                break missingId;
            }

            id = R.id.ambienceOff;
            TextView ambienceOff = ViewBindings.findChildViewById(rootView, id);
            if (ambienceOff == null) {
                break missingId;
            }

            id = R.id.ambienceOn;
            TextView ambienceOn = ViewBindings.findChildViewById(rootView, id);
            if (ambienceOn == null) {
                break missingId;
            }

            id = R.id.battery_box_erb;
            DormerioRippleBar batteryBoxErb = ViewBindings.findChildViewById(rootView, id);
            if (batteryBoxErb == null) {
                break missingId;
            }

            id = R.id.battery_box_iv;
            ImageView batteryBoxIv = ViewBindings.findChildViewById(rootView, id);
            if (batteryBoxIv == null) {
                break missingId;
            }

            id = R.id.battery_llyt;
            LinearLayout batteryLlyt = ViewBindings.findChildViewById(rootView, id);
            if (batteryLlyt == null) {
                break missingId;
            }

            id = R.id.battery_tv;
            TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
            if (batteryTv == null) {
                break missingId;
            }

            id = R.id.denoiseLL;
            LinearLayout denoiseLL = ViewBindings.findChildViewById(rootView, id);
            if (denoiseLL == null) {
                break missingId;
            }

            id = R.id.iv_jt_denoise;
            TextView ivJtDenoise = ViewBindings.findChildViewById(rootView, id);
            if (ivJtDenoise == null) {
                break missingId;
            }

            id = R.id.iv_other;
            TextView ivOther = ViewBindings.findChildViewById(rootView, id);
            if (ivOther == null) {
                break missingId;
            }

            id = R.id.iv_ql_denoise;
            TextView ivQlDenoise = ViewBindings.findChildViewById(rootView, id);
            if (ivQlDenoise == null) {
                break missingId;
            }

            id = R.id.iv_ql_denoise_mild;
            TextView ivQlDenoiseMild = ViewBindings.findChildViewById(rootView, id);
            if (ivQlDenoiseMild == null) {
                break missingId;
            }

            id = R.id.iv_standard;
            TextView ivStandard = ViewBindings.findChildViewById(rootView, id);
            if (ivStandard == null) {
                break missingId;
            }

            id = R.id.lBattery;
            DormerioRippleBar lBattery = ViewBindings.findChildViewById(rootView, id);
            if (lBattery == null) {
                break missingId;
            }

            id = R.id.lBattery_llyt;
            ConstraintLayout lBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
            if (lBatteryLlyt == null) {
                break missingId;
            }

            id = R.id.rBattery;
            DormerioRippleBar rBattery = ViewBindings.findChildViewById(rootView, id);
            if (rBattery == null) {
                break missingId;
            }

            id = R.id.soc_box_llyt;
            LinearLayout socBoxLlyt = ViewBindings.findChildViewById(rootView, id);
            if (socBoxLlyt == null) {
                break missingId;
            }

            id = R.id.soundBar;
            SoundBar soundBar = ViewBindings.findChildViewById(rootView, id);
            if (soundBar == null) {
                break missingId;
            }

            id = R.id.soundBar_iv;
            ImageView soundBarIv = ViewBindings.findChildViewById(rootView, id);
            if (soundBarIv == null) {
                break missingId;
            }

            id = R.id.soundBar_layout;
            LinearLayout soundBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (soundBarLayout == null) {
                break missingId;
            }

            id = R.id.sound_text;
            TextView soundText = ViewBindings.findChildViewById(rootView, id);
            if (soundText == null) {
                break missingId;
            }

            id = R.id.test_value_tv;
            TextView testValueTv = ViewBindings.findChildViewById(rootView, id);
            if (testValueTv == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The cast requires the root itself to be
            // a LinearLayout and throws a ClassCastException otherwise, even though every child
            // was already found.
            return new FragmentTwBoxBinding((LinearLayout) rootView, LImage, RImage, ambienceLL,
                    ambienceOff, ambienceOn, batteryBoxErb, batteryBoxIv, batteryLlyt, batteryTv,
                    denoiseLL, ivJtDenoise, ivOther, ivQlDenoise, ivQlDenoiseMild, ivStandard,
                    lBattery, lBatteryLlyt, rBattery, socBoxLlyt, soundBar, soundBarIv,
                    soundBarLayout, soundText, testValueTv);
        }
        // id still holds the value of the failed lookup. getResourceName turns it into a
        // package:id/name string, so a layout without test_value_tv gives a message ending in
        // id/test_value_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding never returns a partly filled object. Callers must pass a root whose subtree
        // holds every listed id, or handle this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

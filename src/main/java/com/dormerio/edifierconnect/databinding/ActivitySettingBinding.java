/*
 * Binds the activity_setting layout, whose root is a ScrollView, to an object holding 31 typed
 * child views as final public fields: four TextViews, fifteen LinearLayouts and twelve ImageViews.
 * Ten of the ImageViews share a name stem with a LinearLayout, as an …Iv field next to a …Llyt
 * field. Both inflate overloads build the tree from the layout resource and pass it to bind. bind
 * resolves every id in a fixed order and either builds the binding through the private constructor
 * or throws on the first id it cannot find. Since the fields never change, views of a newly
 * inflated tree need a new binding.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is private, so it is reached only through getRoot, which returns
     * it as a ScrollView rather than a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field below is non-null in any instance, because bind refuses to construct the
     * object when a lookup returns null.
     */
    @NonNull
    public final TextView btAdd;

    @NonNull
    public final TextView btName;

    @NonNull
    public final TextView btVersion;

    /**
     * The LinearLayout that the other rows are looked up under by bind, although the lookup itself
     * searches from the ScrollView root and not from this view.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ImageView deviceImg;

    @NonNull
    public final ImageView disconnectBtIv;

    @NonNull
    public final LinearLayout disconnectBtLlyt;

    @NonNull
    public final ImageView editName;

    @NonNull
    public final ImageView gameModeIv;

    @NonNull
    public final LinearLayout gameModeLlyt;

    @NonNull
    public final ImageView inearCheckIv;

    @NonNull
    public final LinearLayout inearCheckLlyt;

    @NonNull
    public final ImageView lightSwitchIv;

    @NonNull
    public final LinearLayout lightSwitchLlyt;

    /**
     * menuCheckLlyt and menuManualLlyt have no matching …Iv field; only their row layouts are
     * bound.
     */
    @NonNull
    public final LinearLayout menuCheckLlyt;

    @NonNull
    public final LinearLayout menuManualLlyt;

    @NonNull
    public final LinearLayout oneLlyt;

    @NonNull
    public final ImageView rematchIv;

    @NonNull
    public final LinearLayout rematchLlyt;

    @NonNull
    public final ImageView restoreIv;

    @NonNull
    public final LinearLayout restoreLlyt;

    @NonNull
    public final ImageView tapSensitiveIv;

    @NonNull
    public final LinearLayout tapSensitiveLlyt;

    @NonNull
    public final ImageView timingTurnOffIv;

    @NonNull
    public final LinearLayout timingTurnOffLlyt;

    @NonNull
    public final ImageView tipVolumnIv;

    @NonNull
    public final LinearLayout tipVolumnLlyt;

    @NonNull
    public final ImageView turnOffIv;

    @NonNull
    public final LinearLayout turnOffLlyt;

    @NonNull
    public final LinearLayout twoLlyt;

    /**
     * Fourth TextView, bound last; it is looked up only after all 30 other ids have resolved.
     */
    @NonNull
    public final TextView voiceVersion;

    /**
     * Parameters follow the same order as bind's lookups, root first. Because the constructor is
     * private, every instance comes from bind with all 31 views already checked.
     */
    private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull TextView btAdd, @NonNull TextView btName,
            @NonNull TextView btVersion, @NonNull LinearLayout contentView, @NonNull ImageView deviceImg,
            @NonNull ImageView disconnectBtIv, @NonNull LinearLayout disconnectBtLlyt, @NonNull ImageView editName,
            @NonNull ImageView gameModeIv, @NonNull LinearLayout gameModeLlyt, @NonNull ImageView inearCheckIv,
            @NonNull LinearLayout inearCheckLlyt, @NonNull ImageView lightSwitchIv,
            @NonNull LinearLayout lightSwitchLlyt, @NonNull LinearLayout menuCheckLlyt,
            @NonNull LinearLayout menuManualLlyt, @NonNull LinearLayout oneLlyt, @NonNull ImageView rematchIv,
            @NonNull LinearLayout rematchLlyt, @NonNull ImageView restoreIv, @NonNull LinearLayout restoreLlyt,
            @NonNull ImageView tapSensitiveIv, @NonNull LinearLayout tapSensitiveLlyt,
            @NonNull ImageView timingTurnOffIv, @NonNull LinearLayout timingTurnOffLlyt,
            @NonNull ImageView tipVolumnIv, @NonNull LinearLayout tipVolumnLlyt, @NonNull ImageView turnOffIv,
            @NonNull LinearLayout turnOffLlyt, @NonNull LinearLayout twoLlyt, @NonNull TextView voiceVersion) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btName = btName;
        this.btVersion = btVersion;
        this.contentView = contentView;
        this.deviceImg = deviceImg;
        this.disconnectBtIv = disconnectBtIv;
        this.disconnectBtLlyt = disconnectBtLlyt;
        this.editName = editName;
        this.gameModeIv = gameModeIv;
        this.gameModeLlyt = gameModeLlyt;
        this.inearCheckIv = inearCheckIv;
        this.inearCheckLlyt = inearCheckLlyt;
        this.lightSwitchIv = lightSwitchIv;
        this.lightSwitchLlyt = lightSwitchLlyt;
        this.menuCheckLlyt = menuCheckLlyt;
        this.menuManualLlyt = menuManualLlyt;
        this.oneLlyt = oneLlyt;
        this.rematchIv = rematchIv;
        this.rematchLlyt = rematchLlyt;
        this.restoreIv = restoreIv;
        this.restoreLlyt = restoreLlyt;
        this.tapSensitiveIv = tapSensitiveIv;
        this.tapSensitiveLlyt = tapSensitiveLlyt;
        this.timingTurnOffIv = timingTurnOffIv;
        this.timingTurnOffLlyt = timingTurnOffLlyt;
        this.tipVolumnIv = tipVolumnIv;
        this.tipVolumnLlyt = tipVolumnLlyt;
        this.turnOffIv = turnOffIv;
        this.turnOffLlyt = turnOffLlyt;
        this.twoLlyt = twoLlyt;
        this.voiceVersion = voiceVersion;
    }

    /**
     * The override narrows ViewBinding's View return type to ScrollView, so callers can use scroll
     * methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached ScrollView that the caller must add to the
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout's ScrollView instead of parent, and parent is used
        // only to build layout params. Adding to parent is done afterwards, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required id is absent from the inflated tree, the NullPointerException from bind
        // comes straight out of inflate.
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The constructor call at the end of this block is reached only after all 31 lookups
        // succeed. Each break skips it and carries id, set just before the failing lookup, to the
        // throw below.
        missingId: {
            id = R.id.bt_add;
            TextView btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }

            // Resource names are case-sensitive, so this lookup needs the id spelled exactly
            // bt_Name with a capital N.
            id = R.id.bt_Name;
            TextView btName = ViewBindings.findChildViewById(rootView, id);
            if (btName == null) {
                break missingId;
            }

            id = R.id.bt_version;
            TextView btVersion = ViewBindings.findChildViewById(rootView, id);
            if (btVersion == null) {
                break missingId;
            }

            // Unlike most ids here, contentView is camel-case and not snake_case, and its field
            // name matches it unchanged.
            id = R.id.contentView;
            // The generic lookup is assigned to a LinearLayout, so a view of another type under
            // this id throws ClassCastException instead of reaching the missing-view path.
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.device_img;
            ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
            if (deviceImg == null) {
                break missingId;
            }

            id = R.id.disconnect_bt_iv;
            ImageView disconnectBtIv = ViewBindings.findChildViewById(rootView, id);
            if (disconnectBtIv == null) {
                break missingId;
            }

            id = R.id.disconnect_bt_llyt;
            LinearLayout disconnectBtLlyt = ViewBindings.findChildViewById(rootView, id);
            if (disconnectBtLlyt == null) {
                break missingId;
            }

            id = R.id.edit_name;
            ImageView editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.game_mode_iv;
            ImageView gameModeIv = ViewBindings.findChildViewById(rootView, id);
            if (gameModeIv == null) {
                break missingId;
            }

            id = R.id.game_mode_llyt;
            LinearLayout gameModeLlyt = ViewBindings.findChildViewById(rootView, id);
            if (gameModeLlyt == null) {
                break missingId;
            }

            id = R.id.inear_check_iv;
            ImageView inearCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (inearCheckIv == null) {
                break missingId;
            }

            id = R.id.inear_check_llyt;
            LinearLayout inearCheckLlyt = ViewBindings.findChildViewById(rootView, id);
            if (inearCheckLlyt == null) {
                break missingId;
            }

            id = R.id.light_switch_iv;
            ImageView lightSwitchIv = ViewBindings.findChildViewById(rootView, id);
            if (lightSwitchIv == null) {
                break missingId;
            }

            id = R.id.light_switch_llyt;
            LinearLayout lightSwitchLlyt = ViewBindings.findChildViewById(rootView, id);
            if (lightSwitchLlyt == null) {
                break missingId;
            }

            // The two menu rows are fetched one after the other with no icon lookup between them,
            // unlike the Iv/Llyt pairs around them.
            id = R.id.menu_check_llyt;
            LinearLayout menuCheckLlyt = ViewBindings.findChildViewById(rootView, id);
            if (menuCheckLlyt == null) {
                break missingId;
            }

            id = R.id.menu_manual_llyt;
            LinearLayout menuManualLlyt = ViewBindings.findChildViewById(rootView, id);
            if (menuManualLlyt == null) {
                break missingId;
            }

            // The lookup order decides which id is reported: with one_llyt and twoLlyt both
            // missing, only one_llyt appears in the error.
            id = R.id.one_llyt;
            LinearLayout oneLlyt = ViewBindings.findChildViewById(rootView, id);
            if (oneLlyt == null) {
                break missingId;
            }

            id = R.id.rematch_iv;
            ImageView rematchIv = ViewBindings.findChildViewById(rootView, id);
            if (rematchIv == null) {
                break missingId;
            }

            id = R.id.rematch_llyt;
            LinearLayout rematchLlyt = ViewBindings.findChildViewById(rootView, id);
            if (rematchLlyt == null) {
                break missingId;
            }

            id = R.id.restore_iv;
            ImageView restoreIv = ViewBindings.findChildViewById(rootView, id);
            if (restoreIv == null) {
                break missingId;
            }

            id = R.id.restore_llyt;
            LinearLayout restoreLlyt = ViewBindings.findChildViewById(rootView, id);
            if (restoreLlyt == null) {
                break missingId;
            }

            id = R.id.tap_sensitive_iv;
            ImageView tapSensitiveIv = ViewBindings.findChildViewById(rootView, id);
            if (tapSensitiveIv == null) {
                break missingId;
            }

            id = R.id.tap_sensitive_llyt;
            LinearLayout tapSensitiveLlyt = ViewBindings.findChildViewById(rootView, id);
            if (tapSensitiveLlyt == null) {
                break missingId;
            }

            id = R.id.timing_turn_off_iv;
            ImageView timingTurnOffIv = ViewBindings.findChildViewById(rootView, id);
            if (timingTurnOffIv == null) {
                break missingId;
            }

            id = R.id.timing_turn_off_llyt;
            LinearLayout timingTurnOffLlyt = ViewBindings.findChildViewById(rootView, id);
            if (timingTurnOffLlyt == null) {
                break missingId;
            }

            id = R.id.tip_volumn_iv;
            ImageView tipVolumnIv = ViewBindings.findChildViewById(rootView, id);
            if (tipVolumnIv == null) {
                break missingId;
            }

            id = R.id.tip_volumn_llyt;
            LinearLayout tipVolumnLlyt = ViewBindings.findChildViewById(rootView, id);
            if (tipVolumnLlyt == null) {
                break missingId;
            }

            id = R.id.turn_off_iv;
            ImageView turnOffIv = ViewBindings.findChildViewById(rootView, id);
            if (turnOffIv == null) {
                break missingId;
            }

            id = R.id.turn_off_llyt;
            LinearLayout turnOffLlyt = ViewBindings.findChildViewById(rootView, id);
            if (turnOffLlyt == null) {
                break missingId;
            }

            // Every id from here to the end is skipped whenever any earlier lookup breaks out of
            // the block.
            id = R.id.two_llyt;
            LinearLayout twoLlyt = ViewBindings.findChildViewById(rootView, id);
            if (twoLlyt == null) {
                break missingId;
            }

            id = R.id.voiceVersion;
            TextView voiceVersion = ViewBindings.findChildViewById(rootView, id);
            if (voiceVersion == null) {
                break missingId;
            }

            // The root must be a ScrollView; another root type fails with ClassCastException here.
            // Arguments must stay in the constructor's parameter order, because several share a
            // type and a swap would still compile.
            return new ActivitySettingBinding((ScrollView) rootView, btAdd, btName, btVersion, contentView, deviceImg,
                    disconnectBtIv, disconnectBtLlyt, editName, gameModeIv, gameModeLlyt, inearCheckIv,
                    inearCheckLlyt, lightSwitchIv, lightSwitchLlyt, menuCheckLlyt, menuManualLlyt, oneLlyt, rematchIv,
                    rematchLlyt, restoreIv, restoreLlyt, tapSensitiveIv, tapSensitiveLlyt, timingTurnOffIv,
                    timingTurnOffLlyt, tipVolumnIv, tipVolumnLlyt, turnOffIv, turnOffLlyt, twoLlyt, voiceVersion);
        }
        // Example: if every id through tip_volumn_llyt resolves but turn_off_iv does not, id is
        // R.id.turn_off_iv when the break runs. The message is then the fixed prefix plus that
        // id's package:type/entry name, and turn_off_llyt, two_llyt and voiceVersion are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException that nothing in this class catches, so it reaches
        // whoever called bind or either inflate overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.dormerio.edifierconnect.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.auc.content.AUCContent;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Hecate's Me tab (skin 3) signed out: its personal info line is the login prompt, so the
 * login row offers Log in once beside the signed-out label, and the prompt opens the login page. Its own class: a product
 * linked after the Hecate's main screen in the same JVM did not come up.
 */
@RunWith(RobolectricTestRunner.class)
public class HecateMeTabTest {

    @Test
    public void aHecateUserIsOfferedLogInOnceOnTheMeTab() throws Exception {
        AUCContent.INSTANCE.setAuthorization("");
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Hecate", 3);
        try {
            MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                    new Intent().putExtra("IS_SKIP", false)).setup().get();
            ConnectedHeadset.waitForLinkedHome(main);
            TabLayout tabs = main.findViewById(R.id.tab_layout_main);
            tabs.getTabAt(tabs.getTabCount() - 1).select();
            // the window laid out and drawn as the device shows it before the user looks
            ConnectedHeadset.frames(main.getWindow().getDecorView());
            // once the server's region lookup has answered
            ConnectedHeadset.waitFor(() -> main.findViewById(R.id.personal_info_tv).isShown());
            ViewGroup row = main.findViewById(R.id.login_parent_rlyt);
            int logIns = 0;
            for (int i = 0; i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child instanceof TextView
                        && main.getString(R.string.login_in).contentEquals(((TextView) child).getText())) logIns++;
            }
            assertEquals(1, logIns);
            // and its label beside the avatar tells the user is signed out
            TextView label = main.findViewById(R.id.not_login_tv);
            assertTrue(label.isShown());
            assertEquals(main.getString(R.string.not_login), label.getText().toString());
            ConnectedHeadset.tap(main.findViewById(R.id.personal_info_tv));
            assertNotNull(shadowOf(main).getNextStartedActivity());
        } finally {
            link.close();
        }
    }
}

/*
 * Signs in and fills the first profile form, checking that a 350 cm height keeps its complete
 * button disabled. It then saves 175 cm and checks the body the server received. After a
 * 15-minute, 1.5 km run is uploaded, the test follows the sports page's profile and medal entries.
 * It checks that the editor is pre-filled with the saved values and that the medal row holds three
 * cells. Each next page is built by open() from the intent its previous page started.
 */
package com.dormerio.edifierconnect.sports;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean;
import com.dormerio.edifierconnect.sports.repository.SportRepository;
import com.dormerio.edifierconnect.sports.view.SportsActivity;
import com.dormerio.edifierconnect.sports.view.sport_mein.SportMeinActivity;
import com.dormerio.edifierconnect.sports.view.sport_my_medal.SportMedalActivity;
import com.dormerio.edifierconnect.sports.view.sport_person_info.SportPersonInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import standin.server.StandInServer;

/**
 * Sports profile and medals: the first profile is checked and saved before the run page opens,
 * the sports page's profile entry edits it pre-filled, and its medal entry shows the medals the
 * user's distance has lit.
 */
@RunWith(RobolectricTestRunner.class)
public class SportProfileAndMedalsTest {

    @Test
    public void profileIsSavedAndEditedAndMedalsShowTheDistance() throws Exception {
        // The returned server is kept so that the body posted for the profile can be read back
        // later.
        StandInServer server = SignedInUser.signIn();

        SportPersonInfoActivity first = Robolectric.buildActivity(SportPersonInfoActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.etHeight)).setText("350");
        ((EditText) first.findViewById(R.id.etWeight)).setText("65.5");
        ((EditText) first.findViewById(R.id.etAge)).setText("30");
        // The weight and age are valid, so the 350 cm height alone keeps the complete button
        // disabled.
        assertFalse("a height over 300 cm is refused", first.findViewById(R.id.tvComplete).isEnabled());
        ((EditText) first.findViewById(R.id.etHeight)).setText("175");
        // Tapping tvComplete with a valid height finishes the page and starts SportsActivity; the
        // test waits for the finish before it reads the started intent.
        ConnectedHeadset.tap(first.findViewById(R.id.tvWoman));
        ConnectedHeadset.tap(first.findViewById(R.id.tvComplete));
        waitFor(15_000, first::isFinishing);
        assertEquals(SportsActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The profile endpoint's first posted body is read. A weight of 65.5 is sent as 65500, and
        // the woman choice is sent as sex 2.
        JsonObject saved = server.posted("home/api/v1/user").get(0);
        assertEquals(175, saved.get("height").getAsInt());
        assertEquals(65500, saved.get("weight").getAsInt());
        assertEquals(2, saved.get("sex").getAsInt());

        // The medals are measured against this run's 1500 m, so only distance and times are set.
        SportTraceRecordBean run = new SportTraceRecordBean();
        long now = System.currentTimeMillis() / 1000;
        run.setType(1);
        run.setStart_time(now - 900);
        run.setEnd_time(now);
        run.setDuration(900);
        run.setDistance(1500);
        AtomicBoolean uploaded = new AtomicBoolean();
        SportRepository.INSTANCE.addUserTraceRecord(GlobalScope.INSTANCE, run, (ok, message) -> {
            uploaded.set(ok);
            return Unit.INSTANCE;
        });
        waitFor(15_000, uploaded::get);

        // Tapping sportInfo starts the profile editor, and open() takes that intent from the
        // sports page.
        SportMeinActivity sports = Robolectric.buildActivity(SportMeinActivity.class).setup().get();
        ConnectedHeadset.tap(sports.findViewById(R.id.sportInfo));
        SportPersonInfoActivity edit = open(sports, SportPersonInfoActivity.class);
        EditText height = edit.findViewById(R.id.etHeight);
        // The editor's fields fill after loading, so the test waits for the height before it reads
        // the weight. The stored 65500 shows again as "65.5".
        waitFor(15_000, () -> "175".contentEquals(height.getText()));
        assertEquals("65.5", ((EditText) edit.findViewById(R.id.etWeight)).getText().toString());
        // The saved sex 2 appears as the selected woman icon.
        assertTrue(edit.findViewById(R.id.ivWoman).isSelected());

        ConnectedHeadset.tap(sports.findViewById(R.id.myMedal));
        SportMedalActivity medals = open(sports, SportMedalActivity.class);
        RecyclerView list = medals.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits for its single row, which holds the
        // three medal cells.
        waitFor(15_000, () -> list.getChildCount() == 1);
        ViewGroup cells = list.getChildAt(0).findViewById(R.id.medalContainer);
        assertEquals(3, cells.getChildCount());
        assertEquals("First kilometre", ((TextView) cells.getChildAt(0).findViewById(R.id.medalTips)).getText().toString());
        // the lit rank the distance reached shows its progress, the unlit ones none
        assertEquals(View.VISIBLE, cells.getChildAt(0).findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, cells.getChildAt(1).findViewById(R.id.progress).getVisibility());
    }

    /**
     * Takes the next intent that `from` started, checks that it targets `page`, and builds that
     * activity with the intent so it receives the intent's extras. getNextStartedActivity removes
     * the intent from the queue, so successive calls step through the started activities in order.
     */
    private static <T extends Activity> T open(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }
}

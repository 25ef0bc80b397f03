/*
 * Exercises CommonAdapter with BaseRecyclerViewHolder and no RecyclerView. bound() creates a
 * holder through the adapter and binds one position, as a list would. The holder's selectCallback
 * returns its position for entities starting with "*" and -1 otherwise, and binding such a row
 * makes it the adapter's current row. A tap goes to whichever listener type is set. An
 * OnItemClickListener2 receives the previous and tapped positions, and its boolean result decides
 * whether current moves.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A tap on a bound row reaches the listener with the row's entity and moves the selection only
 * when an OnItemClickListener2 accepts the tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerViewAdapterTest {

    private CommonAdapter<String> adapter;
    private FrameLayout parent;
    /**
     * Collects each listener call, as "entity:last->current" for OnItemClickListener2 and as the
     * bare entity for OnItemClickListener.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter = new CommonAdapter<>((viewGroup, viewType) ->
                new BaseRecyclerViewHolder<String>(new View(viewGroup.getContext())) {
                    @Override
                    protected int selectCallback(String entity) {
                        // Of the bound data, only "*b" at index 1 yields a position (1); "a" and
                        // "c" yield -1.
                        return entity.startsWith("*") ? position : -1;
                    }
                });
        adapter.bindData(Arrays.asList("a", "*b", "c"));
    }

    private BaseRecyclerViewHolder<String> bound(int position) {
        // The factory lambda ignores the view type, so 0 is arbitrary.
        BaseRecyclerViewHolder<String> holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void selectedRowBecomesCurrentOnBind() {
        bound(0);
        // Binding an unselected row leaves current at -1 and the current item null.
        assertEquals(-1, adapter.getCurrent());
        assertNull(adapter.getCurrentItem());
        bound(1);
        assertEquals("*b", adapter.getCurrentItem());
    }

    @Test
    public void acceptedTapMovesCurrentRefusedTapDoesNot() {
        // Refuses only "c", so a tap on it is reported but does not move current.
        adapter.setOnRecyclerViewListener((OnItemClickListener2<String>) (entity, last, current, view) -> {
            calls.add(entity + ":" + last + "->" + current);
            return !entity.equals("c");
        });
        bound(0).itemView.performClick();
        bound(2).itemView.performClick();

        // Trace: tapping "a" reports last -1 and new 0 and is accepted, so current becomes 0.
        // Tapping "c" reports 0 to 2 and is refused, so current stays 0.
        assertEquals(Arrays.asList("a:-1->0", "c:0->2"), calls);
        assertEquals(0, adapter.getCurrent());
    }

    @Test
    public void simpleListenerGetsTheEntity() {
        // The cast picks the one-argument listener type, so the tapped entity is passed alone.
        adapter.setOnRecyclerViewListener((OnItemClickListener<String>) calls::add);
        bound(2).itemView.performClick();
        assertEquals(Arrays.asList("c"), calls);
    }
}

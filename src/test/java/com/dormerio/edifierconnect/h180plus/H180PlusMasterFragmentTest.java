/*
 * Opens H180PlusMasterFragment over a connected sleep headset, with the sound server running, and
 * works its pager. The adapter must hold three pages, and the section titles in the indicator
 * switch between them. Each page's mode icon toggles its sounds between a staggered grid and a
 * linear list, and a section's heart moves the pager to page 0. Pages are reached through the
 * FragmentStatePagerAdapter's fragments, and the indicator titles through a text search of the
 * view tree.
 */
package com.dormerio.edifierconnect.h180plus;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The sleep-sound home: the favourites, all sounds and the product's sound sections from the
 * server are paged, and a section's title opens its page; a page's mode icon lays its sounds out as
 * a list, and a section's heart opens the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class H180PlusMasterFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        // The link stays null if connect threw, so it is checked before it is closed.
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void pagesTheSectionsFromTheServerAndATitleOpensItsPage() throws Exception {
        StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Sleep", 1);
        H180PlusMasterFragment home = link.show(new H180PlusMasterFragment());
        ViewPager pages = home.requireView().findViewById(R.id.vp_section_master);
        // favourites, all sounds, then the server's "Sleep" section
        ConnectedHeadset.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        View indicator = home.requireView().findViewById(R.id.magic_indicator_section_master);
        // Lets the indicator finish building its titles before they are searched.
        ConnectedHeadset.idle();
        TextView all = find(indicator, home.getString(R.string.all_music));
        TextView sleep = find(indicator, "Sleep");

        assertNotNull(all);
        assertNotNull(sleep);
        sleep.performClick();
        // Tapping the third title selects page 2.
        assertEquals(2, pages.getCurrentItem());
        View section = page(pages, 2);
        ConnectedHeadset.tap(section.findViewById(R.id.ivShowMode));
        // One tap on the mode icon switches this page's sounds to a linear list.
        assertTrue(((RecyclerView) section.findViewById(R.id.rcView)).getLayoutManager() instanceof LinearLayoutManager);
        ConnectedHeadset.tap(section.findViewById(R.id.ivLike));
        // The move to the favourites happens asynchronously, so the test waits for it.
        ConnectedHeadset.waitFor(() -> pages.getCurrentItem() == 0);
        View favourites = page(pages, 0);
        ConnectedHeadset.tap(favourites.findViewById(R.id.ivShowMode));
        assertTrue(((RecyclerView) favourites.findViewById(R.id.rcView)).getLayoutManager() instanceof LinearLayoutManager);
        all.performClick();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void aSectionShownAgainTurnsFromItsListBackToTheGridAtOneTap() throws Exception {
        StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Sleep", 1);
        H180PlusMasterFragment home = link.show(new H180PlusMasterFragment());
        ViewPager pages = home.requireView().findViewById(R.id.vp_section_master);
        ConnectedHeadset.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // Switches pages without smooth scrolling, so the change is complete once the looper
        // idles.
        pages.setCurrentItem(2, false);
        ConnectedHeadset.idle();
        ConnectedHeadset.tap(page(pages, 2).findViewById(R.id.ivShowMode));
        // to the favourites and back: the section still shows its list
        pages.setCurrentItem(0, false);
        ConnectedHeadset.idle();
        pages.setCurrentItem(2, false);
        ConnectedHeadset.idle();
        RecyclerView sounds = page(pages, 2).findViewById(R.id.rcView);
        // The list mode survives leaving the page and coming back to it.
        assertTrue(sounds.getLayoutManager() instanceof LinearLayoutManager);

        ConnectedHeadset.tap(page(pages, 2).findViewById(R.id.ivShowMode));
        // One tap turns the same RecyclerView back into the staggered grid; a second tap is not
        // needed.
        assertTrue(sounds.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    private static View page(ViewPager pages, int position) {
        // Gets the page's fragment through the adapter's getItem and returns its view; requireView
        // throws if that fragment has no view.
        return ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(position).requireView();
    }

    private static TextView find(View view, String text) {
        // Searches depth-first and returns the first TextView whose text equals the given string
        // exactly, or null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Checks the app's Room DAOs against a fresh in-memory AppDatabase for each test. Each test writes
 * rows through one DAO, reads them back through its queries, and asserts on order, filtering,
 * counts and how nested lists survive storage. setUp builds the database before every test and
 * tearDown closes it, so no rows carry over from one test to the next. The private helpers fill in
 * only the fields a test relies on.
 */
package com.dormerio.edifierconnect.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.dormerio.edifierconnect.database.dao.ColorBlockDao;
import com.dormerio.edifierconnect.database.dao.UpdateTimeDao;
import com.dormerio.edifierconnect.mode.ColorBlockDBBean;
import com.dormerio.edifierconnect.mode.ColorValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The DAOs behind the request-time cache, the headphone location record and the honeycomb
 * palette, run against the real schema of AppDatabase_Impl in an in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseDaoTest {

    /**
     * Rebuilt for each test and held only in memory, so its rows are gone once it is closed.
     */
    private AppDatabase db;

    @Before
    public void setUp() {
        // Main-thread queries are allowed because the tests call the DAOs synchronously on the
        // test thread; without this, Room rejects each such query.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void updateTimeIsKeptPerUrlAndCountryNewestFirst() {
        UpdateTimeDao dao = db.getUpdateTimeDao();
        // Only the first insert's result is kept: one bean in gives one row id, and a positive id
        // shows the row was written.
        long[] ids = dao.insertOrUpdate(new UpdateTimeBean("https://h/a", "100", "中国"));
        // This has the same url and country as the row above, yet the checks below expect both
        // rows, so this insert adds a second row rather than replacing the first.
        dao.insertOrUpdate(new UpdateTimeBean("https://h/a", "200", "中国"));
        dao.insertOrUpdate(new UpdateTimeBean("https://h/a", "300", "Japan"));
        // The country is stored as null here, and further down the same query finds the row again
        // when given null.
        dao.insertOrUpdate(new UpdateTimeBean("https://h/b", "400", null));

        assertEquals(1, ids.length);
        assertTrue(ids[0] > 0);
        List<UpdateTimeBean> china = dao.getUpdateTime("https://h/a", "中国");
        assertEquals(2, china.size());
        // Of the two China rows for url a, the one written later (time 200) comes back first.
        assertEquals("200", china.get(0).getTime());
        assertEquals("400", dao.getUpdateTime("https://h/b", null).get(0).getTime());
        // Four inserts give four rows: two for url a in China, one for url a in Japan and one for
        // url b.
        assertEquals(4, dao.getAllUpdateTimeBean().size());

        // The delete returns how many rows it removed: both China rows, which leaves the Japan and
        // null-country rows.
        assertEquals(2, dao.deleteUpdateTimeByCountry("中国"));
        assertTrue(dao.getUpdateTime("https://h/a", "中国").isEmpty());
        assertEquals("300", dao.getUpdateTime("https://h/a", "Japan").get(0).getTime());
    }

    @Test
    public void locationRecordListsEveryMacInInsertOrderAndClears() {
        LocationBeanDao dao = db.getLocationBeanDao();
        dao.insert(location("AA:01"));
        dao.insert(location("BB:02"));
        // Inserting a MAC that is already stored adds a new row, so the list below holds it twice.
        long[] ids = dao.insert(location("AA:01"));

        assertEquals(1, ids.length);
        // The query returns MAC strings rather than beans, in insert order and with repeats.
        assertEquals(Arrays.asList("AA:01", "BB:02", "AA:01"), dao.getRepeatableLocationBeans());

        dao.deleteAllMac();
        assertTrue(dao.getRepeatableLocationBeans().isEmpty());
    }

    @Test
    public void paletteIsFoundByNumericProductIdWithItsColours() {
        ColorBlockDao dao = db.getColorBlockDao();
        ColorBlockDBBean bean = new ColorBlockDBBean();
        bean.setId(7);
        bean.setName("warm");
        // The product id is stored as the string 12 but queried below with the int 12, so the
        // lookup has to match text against a number.
        bean.setProduct_id("12");
        // The nested colour list, with its integer components, must round-trip through storage
        // intact.
        bean.setColor_value_list(Collections.singletonList(new ColorValue("FF8000", Arrays.asList(255, 128, 0))));
        dao.insert(bean);

        List<ColorBlockDBBean> found = dao.queryProductBeanByUuid(12);
        assertEquals(1, found.size());
        assertEquals("warm", found.get(0).getName());
        ColorValue colour = found.get(0).getColor_value_list().get(0);
        assertEquals("FF8000", colour.getValue());
        assertArrayEquals(new Object[]{255, 128, 0}, colour.getValue_arr().toArray());
        // A product id with no stored palette gives an empty list, not null.
        assertTrue(dao.queryProductBeanByUuid(13).isEmpty());
    }

    @Test
    public void diyFileKeepsItsLightEffectColours() {
        LightEffectColor.ColorValueBean red = new LightEffectColor.ColorValueBean();
        red.setKey("3");
        red.setValue_arr(Arrays.asList(255, 0, 0));
        LightEffectColor effect = new LightEffectColor();
        effect.setColor_value(Collections.singletonList(red));
        DiyFileBean file = new DiyFileBean();
        file.setId(1);
        file.setMac("AA:01");
        file.setLight_effect_color(Collections.singletonList(effect));
        // The file row is written together with its nested list of light effects, each of which
        // holds its own colour list.
        db.getDiyDao().insertOrUpdate(file);

        DiyFileBean read = db.getDiyDao().getADiyFileBeanByVersion("AA:01").get(0);
        LightEffectColor.ColorValueBean readRed = read.getLight_effect_color().get(0).getColor_value().get(0);
        assertEquals("3", readRed.getKey());
        assertEquals(Arrays.asList(255, 0, 0), readRed.getValue_arr());
    }

    @Test
    public void theMinionsMusicGroupsAreEveryStoredGroupByAscendingId() {
        AudioDao dao = db.getAudioDao();
        // Id 5 is inserted before id 2, so the ascending order checked below can only come from
        // the query itself.
        dao.insertOrUpdate(group(5, "Minions Album"), group(2, "Sleep"));

        List<MusicGroupBean> groups = dao.getAllAudioBeanOfMin();
        assertEquals(2, groups.size());
        assertEquals("Sleep", groups.get(0).getGroup_name());
        assertEquals("Minions Album", groups.get(1).getGroup_name());
    }

    /**
     * Sets only the id and the name; every other field keeps its default.
     */
    private static MusicGroupBean group(int id, String name) {
        MusicGroupBean group = new MusicGroupBean();
        group.setId(id);
        group.setGroup_name(name);
        return group;
    }

    /**
     * Every location gets the same coordinates and time, so the rows differ only by MAC.
     */
    private static LocationDbBean location(String mac) {
        LocationDbBean bean = new LocationDbBean();
        bean.setMac(mac);
        bean.setLatitude("22.5");
        bean.setLongitude("113.9");
        bean.setCreate_time("1700000000");
        return bean;
    }
}

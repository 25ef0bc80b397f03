/*
 * Writes through SharedPreferencesManager and reads the values back: a list of EQ beans, where
 * writing null clears the list, and a string that SharedPreferencesInfo reads under the same key.
 */
package com.dormerio.edifierconnect.utile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.mode.MyEqBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesManagerTest {

    @Before
    public void setUp() {
        // The test application is a plain Application, so DormerioApplication's setup never runs
        // and its static context is assigned here before any preference helper uses it.
        DormerioApplication.context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void savedEqListComesBackWithItsEntries() {
        List<MyEqBean> eqs = new ArrayList<>();
        eqs.add(new MyEqBean("Rock", "5F5E1000", new ArrayList<>()));
        SharedPreferencesManager.putList("myeq", eqs);

        // The read-back list has the same size and name as the one written, so its entries survive
        // the store and load.
        List<MyEqBean> read = SharedPreferencesManager.getList("myeq");
        assertEquals(1, read.size());
        assertEquals("Rock", read.get(0).getName());

        SharedPreferencesManager.putList("myeq", null);
        // Storing null under the key makes the next read return null, not an empty list.
        assertNull(SharedPreferencesManager.getList("myeq"));
    }

    @Test
    public void versionWrittenHereIsReadThroughSharedPreferencesInfo() {
        SharedPreferencesManager.putString(ConstantUtil.INSTANCE.getKEY_DEVICEVERSION(), "1.2.3");
        // The string written by one helper is read by the other, so both use the same preferences
        // and key for the device version.
        assertEquals("1.2.3", new SharedPreferencesInfo(DormerioApplication.context)
                .LoadString(ConstantUtil.INSTANCE.getKEY_DEVICEVERSION()));
    }
}

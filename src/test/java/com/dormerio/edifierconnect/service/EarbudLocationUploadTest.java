/*
 * Uploads two location records for the same earbuds through UploadLocationExecutor and then
 * queries StandInServer's record list for user 77. The query is expected to return a single entry
 * for the earbuds whose newest place is the second upload.
 */
package com.dormerio.edifierconnect.service;

import static org.junit.Assert.assertEquals;

import com.dormerio.edifierconnect.database.LocationDbBean;
import com.dormerio.edifierconnect.mode.LocationRecordBean;
import com.dormerio.edifierconnect.neobuds_s.http.Api;
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient;
import com.dormerio.edifierconnect.utile.MyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

/**
 * Earbud location: the place where the earbuds were last seen is uploaded the way the position
 * page does it, and the position page's record list then shows it as the newest place of those
 * earbuds.
 */
@RunWith(RobolectricTestRunner.class)
public class EarbudLocationUploadTest {

    @Test
    public void lastSeenPlaceIsUploadedAndListed() throws Exception {
        StandInServer.start();
        // HttpClient must be initialised with the application before create builds the Api used
        // below.
        HttpClient.Companion.init(RuntimeEnvironment.getApplication());
        upload("Old Street 1", "31.20", 1);
        // Same MAC as the first upload but state 0 and a later timestamp; the list is expected to
        // show this one first.
        upload("Harbour Road 9", "31.25", 0);

        // The user id "77" matches the one set in upload; blockingFirst waits for the first
        // response before getData.
        List<LocationRecordBean> records = HttpClient.Companion.create(Api.class)
                .getEarPhoneLocationInfo(MyUtils.generateTimestamp(), "", "77", "1").blockingFirst().getData();
        // Both uploads collapse into one record, because they share the earbuds' MAC and name.
        assertEquals(1, records.size());
        assertEquals("Dormerio Pods", records.get(0).getName());
        assertEquals("Harbour Road 9", records.get(0).getLocation().get(0).getAddress());
        assertEquals(0, records.get(0).getLocation().get(0).getState());
    }

    /**
     * Fills every field the upload sends; only the address, latitude and state vary between calls,
     * and the timestamp is taken at call time.
     */
    private static void upload(String address, String latitude, int state) {
        LocationDbBean bean = new LocationDbBean();
        bean.setAddress(address);
        bean.setCreate_time(MyUtils.generateTimestamp());
        bean.setUser_id(77);
        bean.setLatitude(latitude);
        bean.setLongitude("121.47");
        bean.setMac("A1:B2:C3:00:00:01");
        bean.setName("Dormerio Pods");
        bean.setModel("DP1");
        bean.setState(state);
        new UploadLocationExecutor(bean).execute();
    }
}

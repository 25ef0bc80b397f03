/*
 * Each test here sends requests through the app's HTTP clients to a local server that
 * StandInServer starts before the test, then checks what that server recorded for a path or what
 * the app stored afterwards. The server and both client companions are set up before every test,
 * so each test can build requests at once. The region test switches the country held in
 * MemoryCacheManager between two calls, and the last test stops the server to force a connection
 * failure.
 */
package com.dormerio.edifierconnect.neobuds_s.http;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.database.MinResponse;
import com.dormerio.edifierconnect.login.executor.GetPicCodeExector;
import com.dormerio.edifierconnect.mode.LocationInfoBean;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.utile.BaseData;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;
import com.dormerio.library.net.ResponseDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * The vendor REST layer against the local stand-in server: the product list request goes out with
 * the interceptors' headers and a signature the server accepts, and comes back decrypted into the
 * product table; requests follow the region the IP lookup answered; a server that cannot be
 * reached ends in the caller's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class RestLayerTest {

    /**
     * A new server is started for each test, and the unreachable-server test replaces it in its
     * finally block.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        // Both client companions get the application context before any test builds a client or
        // sends a request.
        HttpClientMusicStatistics.Companion.init(context);
        HttpClientGetContury.Companion.init(context);
    }

    @Test
    public void productListArrivesSignedAndDecrypted() {
        // The table is emptied first, so the row count that follows counts only what this request
        // stored.
        AppDatabase.getInstance(context).getProductDao().clear();

        // The call returns before the rows are stored, so the test polls the database instead of
        // reading it at once.
        OTAHelper.INSTANCE.getProductListEncrypt();

        // The wait accepts 30 or more rows, and the next assertion then requires exactly 30, so
        // extra rows fail the test and do not just end the wait.
        waitFor(() -> AppDatabase.getInstance(context).getProductDao().getAllProductBean().size() >= 30);
        List<ProductBean> products = AppDatabase.getInstance(context).getProductDao().getAllProductBean();
        assertEquals(30, products.size());
        assertEquals("FC:E8:06,5C:C6:E9", BaseData.INSTANCE.getDormerioMacSegment());
        // Headers are looked up by the request path, and their names are read in lower case.
        Map<String, String> headers = server.lastHeaders("home/api/v1/encrypt-products");
        assertNotNull(headers.get("updatetime"));
        assertEquals("android", headers.get("source"));
        assertEquals("1", headers.get("app_type"));
    }

    @Test
    public void aWebRequestWithoutParametersIsSent() {
        // execute returns the answer directly, and the test only checks that some headers were
        // recorded for the path.
        ResponseDataBean answer = new GetPicCodeExector().execute();

        assertNotNull(answer);
        assertFalse(server.lastHeaders("Api/App/getPicCode").isEmpty());
    }

    @Test
    public void requestsGoToTheHostOfTheRegionAnswer() {
        Api api = HttpClientGetContury.Companion.create(Api.class);

        MemoryCacheManager.getInstance().setIpCountry("中国");
        MinResponse<LocationInfoBean> answer = api.getLocationInfoByIp().blockingFirst();
        assertEquals("中国", answer.getData().getCountry());
        assertTrue(server.lastHeaders("dormerio_provider/public/user-ip").get("host").startsWith("127.0.0.1"));

        MemoryCacheManager.getInstance().setIpCountry("United States");
        api.getLocationInfoByIp().blockingFirst();
        assertTrue(server.lastHeaders("dormerio_provider/public/user-ip").get("host").startsWith("localhost"));
    }

    @Test
    public void unreachableServerEndsInTheErrorPath() throws IOException {
        Api api = HttpClientGetContury.Companion.create(Api.class);
        // With the server stopped, blockingFirst rethrows the connection failure wrapped in a
        // RuntimeException whose cause is the IOException.
        server.stop();
        try {
            api.getLocationInfoByIp().blockingFirst();
            fail("no answer expected");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        } finally {
            // The finally block starts a new server, so the field holds a running one whether or
            // not the assertions passed.
            server = StandInServer.start();
        }
    }
}

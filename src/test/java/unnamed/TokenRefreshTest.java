package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J35: a 401 refreshes the token with the old one, stores the new one and replays the request. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        AccountPreferences.getInstance().preferences.edit().putString("main_url", server.url("/").toString()).commit();
        ApiClient.clearClient();
        Session.storeUser(new Gson().fromJson(
                "{\"status\":\"success\",\"data\":{\"token\":\"old\",\"user\":{\"name\":\"Ann\"}}}", AuthResponse.class));
    }

    @After
    public void stop() throws Exception {
        Session.clear();
        ApiClient.clearClient();
        server.shutdown();
    }

    @Test
    public void J35_refreshOn401StoresNewTokenAndReplays() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"errors\":[],\"data\":{\"token\":\"new\"}}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"errors\":[],\"data\":{\"id\":7}}"));

        PlaceResponse place = ApiClient.getApi().getPlace().blockingGet();

        assertEquals(7, place.data.id);
        RecordedRequest first = server.takeRequest();
        RecordedRequest refresh = server.takeRequest();
        RecordedRequest replay = server.takeRequest();
        assertEquals("/api/v2/place", first.getPath());
        assertEquals("Bearer old", first.getHeader("Authorization"));
        assertEquals("/api/auth/refresh-token", refresh.getPath());
        assertEquals("Bearer old", refresh.getHeader("Authorization"));
        assertEquals("/api/v2/place", replay.getPath());
        assertEquals("Bearer new", replay.getHeader("Authorization"));
        assertEquals("new", Session.load().token);
        assertEquals("Ann", Session.load().user.name);
    }
}

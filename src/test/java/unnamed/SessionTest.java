/*
 * Walks one Session through storing a full login reply, storing a user while keeping the token,
 * replacing only the token, and clearing. Each step reloads through Session.load(), so it checks
 * the stored copy and not only the returned object. JSON names such as marital_status must map
 * onto the user's fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session survives storing and loading; each store keeps the half it does not replace. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static AuthResponse reply(String data) {
        return new Gson().fromJson("{\"status\":\"success\",\"data\":" + data + "}", AuthResponse.class);
    }

    @Test
    public void storeAndLoadRoundTrip() {
        Session.storeUser(reply("{\"token\":\"t1\",\"user\":{\"name\":\"Ann\",\"marital_status\":\"single\","
                + "\"city\":{\"id\":5,\"name\":\"Minsk\"}}}"));
        Session loaded = Session.load();
        assertEquals("t1", loaded.token);
        assertEquals("single", loaded.user.maritalStatus);
        assertEquals(5, loaded.user.city.id);

        // The reply's token is ignored: the token stored before stays, while the user is replaced.
        Session updated = Session.storeUserKeepingToken(reply("{\"token\":\"ignored\",\"user\":{\"name\":\"Bob\"}}"));
        assertEquals("t1", updated.token);
        assertEquals("Bob", Session.load().user.name);
        assertEquals("t1", Session.load().token);

        // Replacing the token keeps the stored user.
        Session.storeToken("t2");
        assertEquals("t2", Session.load().token);
        assertEquals("Bob", Session.load().user.name);

        Session.clear();
        assertNull(Session.load());
    }
}

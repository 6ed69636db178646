/*
 * Parses bare replies with Gson and runs them through CommonResponseGuard. A reply fails only when
 * its status reads error, as "Error" or "error", and it carries messages, either in the errors
 * list or in the single error field; the messages are then joined with newlines, and one that
 * names a string resource is replaced by that resource's text. Robolectric supplies the app's
 * resources for that lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S2: a guard lets a good reply through and turns a reply with errors into one joined message; a reply's place setting. */
@RunWith(RobolectricTestRunner.class)
public class ResponseGuardTest {

    private static ResponseBase parse(String json) {
        return new Gson().fromJson(json, ResponseBase.class);
    }

    @Test
    public void goodReplyAndErrorStatusWithoutErrorsPass() throws Exception {
        CommonResponseGuard.INSTANCE.accept(parse("{\"status\":\"ERROR\",\"errors\":[]}"));
        CommonResponseGuard.INSTANCE.accept(parse("{\"status\":\"ok\",\"errors\":[\"ignored\"]}"));
    }

    @Test
    public void placeSettingWithoutBonusTypeHasNone() {
        assertNull(new Gson().fromJson("{\"id\":1}", PlaceSetting.class).getBonusType());
    }

    @Test
    public void errorsAreJoinedAndResourceNamesLocalized() {
        try {
            CommonResponseGuard.INSTANCE.accept(parse("{\"status\":\"Error\",\"errors\":[\"wrong code\",\"app_name\"]}"));
            fail("an error reply must not pass");
        } catch (Exception e) {
            assertEquals("wrong code\nTallenor", e.getMessage());
        }
        try {
            // Without an errors list, the single error field becomes the whole message.
            CommonResponseGuard.INSTANCE.accept(parse("{\"status\":\"error\",\"error\":\"place closed\"}"));
            fail("an error reply must not pass");
        } catch (Exception e) {
            assertEquals("place closed", e.getMessage());
        }
    }
}

/*
 * Stands in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging), a push
 * service that cannot be had, under the name the app calls it by: one push message, its data
 * payload. Built from a Map, e.g. by a test, or by FirebaseMessagingService from its intent's extras.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The message's data payload (key to value); empty when it has none. */
    public Map<String, String> getData() {
        return data;
    }
}

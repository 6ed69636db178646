/*
 * Builds one Retrofit service on first use and then shares it: getApi creates the OkHttp client,
 * reads the base URL from stored preferences and caches the proxy in a volatile field. clearClient
 * acts on that client, and getInstance is an alias.
 */
package unnamed;

import com.tallenor.android.api.K2Api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Assigned only inside getApi's locked block, so it is null until the first getApi call and
     * clearClient does nothing before then.
     */
    private static OkHttpClient sharedClient = null;

    private static volatile K2Api apiService = null;

    public static final String[] BASE_URLS = {
            "https://main.example/",
            "https://sandbox.example/"
    };

    public static K2Api getApi() {
        // Double-checked locking: the outer test skips the lock once the service exists, and the
        // inner test stops a thread that waited on the lock from building a second one.
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    sharedClient = NetworkClient.createHttpClient();

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(sharedClient)
                            .build();

                    apiService = retrofit.create(K2Api.class);
                }
            }
        }

        return apiService;
    }

    public static K2Api getInstance() {
        return getApi();
    }

    public static synchronized void clearClient() {
        if (sharedClient != null) {
            sharedClient.connectionPool().evictAll();
        }
    }

    public static String getBaseUrl()
    {
        // Read only when the service is built; a later change to "main_url" does not reach the
        // cached service.
        return AccountPreferences
                .getInstance()
                .preferences
                .getString("main_url", BASE_URLS[0]);
    }

}

/*
 * Builds OkHttp clients and checks connectivity. Each createHttpClient call makes a new client
 * with 15-second connect, read and write timeouts. Its interceptor adds a Bearer token from
 * Session.load() when a session exists, and its authenticator is a TokenRefreshInterceptor.
 * isNetworkAvailable asks ConnectivityManager about the active network, then mobile, then Wi-Fi,
 * and stops at the first match.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.tallenor.android.App;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkClient {

    public static OkHttpClient createHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new AuthInterceptor());
        // OkHttp consults the authenticator only when a response demands authentication, such as a
        // 401.
        builder.authenticator(new TokenRefreshInterceptor());

        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);

        return builder.build();
    }

    public static boolean isNetworkAvailable() {
        boolean result = false;

        try {
            final ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // An active network that is merely available, even if not connecting, already counts
            // as true.
            if (activeNetwork != null && (activeNetwork.isConnectedOrConnecting() || activeNetwork.isAvailable())) {
                result = true;
            } else {
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    result = true;
                } else {
                    networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                        result = true;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Network.class", ex.getMessage(), ex);
            // Any failure while querying, such as a missing ConnectivityManager, reports true, so
            // callers do not treat the device as offline.
            result = true;
        }

        return result;
    }

    private final static class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(final Interceptor.Chain chain) throws IOException {
            final Request request = chain.request();
            // Passing the same method and body keeps the request unchanged apart from the header
            // added below.
            final Request.Builder builder = request.newBuilder().method(request.method(), request.body());

            // The session is loaded on each request, so a token saved after the client was built
            // is still used. With no session, the request goes out without an Authorization
            // header.
            final Session session = Session.load();
            if(session != null) builder.header("Authorization", "Bearer " + session.token);

            return chain.proceed(builder.build());
        }

    }

}

/*
 * OkHttp authenticator: when a request is rejected for authentication, it fetches a new token
 * synchronously through the shared Retrofit service, saves it in Session and retries the request
 * with it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenRefreshInterceptor implements Authenticator {

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        AuthResponse authResponse =
                ApiClient.getApi().refreshToken().execute().body();

        // An error reply ends the refresh: OkHttp then hands the 401 to the request's caller.
        if (authResponse == null || authResponse.data == null) {
            return null;
        }
        String token = authResponse.data.token;

        Session.storeToken(token);

        // header() replaces any existing Authorization value, so the retry carries only the new
        // Bearer token.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
    }
}

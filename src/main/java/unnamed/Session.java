package unnamed;

import com.google.gson.Gson;

/**
 * The signed-in user and the bearer token, kept together as one JSON blob under the account key of
 * AccountPreferences. load() gives null when nothing is stored, e.g. before sign-in or after
 * logout.
 */
public final class Session {

    private static final String ACCOUNT_KEY = "K2_ACCOUNT_ACCOUNT";

    public String token;

    public User user;

    public static synchronized Session load() {
        String json = AccountPreferences.getInstance().getString(ACCOUNT_KEY);
        return json == null ? null : new Gson().fromJson(json, Session.class);
    }

    /**
     * After activation: the reply carries both the new token and the user.
     */
    public static void storeUser(AuthResponse response) {
        store(response.data.token, response.data.user);
    }

    /**
     * Replaces the user and keeps the stored token.
     */
    public static synchronized Session storeUserKeepingToken(AuthResponse response) {
        Session current = load();
        return store(current == null ? null : current.token, response.data.user);
    }

    /**
     * Replaces the token and keeps the stored user. Called from OkHttp's authenticator thread.
     */
    public static synchronized void storeToken(String token) {
        Session current = load();
        store(token, current == null ? null : current.user);
    }

    public static synchronized void clear() {
        AccountPreferences.getInstance().preferences.edit().remove(ACCOUNT_KEY).apply();
    }

    private static synchronized Session store(String token, User user) {
        Session session = new Session();
        session.token = token;
        session.user = user;
        AccountPreferences.getInstance().setAccount(new Gson().toJson(session));
        return session;
    }
}

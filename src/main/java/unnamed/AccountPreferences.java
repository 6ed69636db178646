/*
 * Keeps one lazily created, process-wide wrapper around the private SharedPreferences file
 * "k2_default", obtained from the App instance. Callers read any string key through getString and
 * store the account value under the key K2_ACCOUNT_ACCOUNT through setAccount.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallenor.android.App;

public final class AccountPreferences {

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    private volatile static AccountPreferences instance;

    public static AccountPreferences getInstance() {
        if (instance == null) {
            synchronized (AccountPreferences.class) {
                if (instance == null) {
                    instance = new AccountPreferences("k2_default");
                }
            }
        }

        return instance;
    }


    public SharedPreferences preferences;


    private AccountPreferences(String name) {
        preferences = App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String getString(String tag) {
        // Returns null when the key has no stored value.
        return preferences.getString(tag, null);
    }

    public final void setAccount(String value) {
        preferences.edit().putString("K2_ACCOUNT_ACCOUNT", value).apply();
    }

}

package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tallenor.android.App;

import java.util.List;

public class ResponseBase {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errors")
    @Expose
    private List<String> errors = null;
    @SerializedName("error")
    @Expose
    private String error = null;

    /**
     * True only when status equals "error", ignoring case, and either the errors list is non-empty
     * or error is set.
     */
    public final boolean hasError() {
        boolean result = (errors != null && errors.size() != 0) || (error != null);

        result = result && status.equalsIgnoreCase("error");

        return result;
    }

    /**
     * Gets a human-readable description of the errors that occurred and
     * can be presented to the user
     *
     * @return The errors joined into one string, one per line
     */
    public final String getErrorMessage() {
        StringBuilder errorMessageBuilder = new StringBuilder();

        // A reply may carry its message in the single error field alone.
        if (errors == null || errors.isEmpty()) {
            return error;
        }

        for (int i = 0; i < errors.size(); i++) {
            String errorToken = errors.get(i);

            // An error may be the name of a string resource; use its localized text when it exists.
            try {
                int resourceId = App.getInstance().getResources().getIdentifier(
                        errorToken,
                        "string",
                        App.getInstance().getPackageName());

                // getIdentifier returns 0 for an unknown name, and getString(0) throws, which
                // lands in the catch.
                errorToken = App.getInstance().getString(resourceId);
            } catch (Exception ex) {
                // No such resource: keep the raw error text.
            }

            errorMessageBuilder.append(errorToken);

            // No trailing newline: the errors ["a","b"] give "a\nb".
            if (i != errors.size() - 1) {
                errorMessageBuilder.append("\n");
            }

        }

        return errorMessageBuilder.toString();
    }
}

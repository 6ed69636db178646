package unnamed;

import android.net.Uri;

public final class UriRequests {

    /**
     * Builds a load task for the parsed URL with callback as its listener.
     */
    public static LoadTask loadImage(String url, Callback<ImageResult> callback) {
        LoadTaskBuilder builder = ImageLoader.newBuilder().setUri(Uri.parse(url));
        builder.listener = callback;
        return builder.build();
    }

}

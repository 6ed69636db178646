/*
 * Fetches an image over HTTP with a client from NetworkClient and decodes the body into a Bitmap.
 * It returns null on a failed response, an I/O error or undecodable data.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public final class BitmapDownloader {

    public static Bitmap downloadBitmap(final String url) {
        Bitmap bitmap = null;

        final Request request = new Request.Builder().url(url).build();

        try {
            // execute() blocks the calling thread until the response arrives, so this method must
            // run off the Android main thread.
            final Response response = NetworkClient.createHttpClient().newCall(request).execute();
            if (response.isSuccessful() && response.body() != null && response.body().byteStream() != null)
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}

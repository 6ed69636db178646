package unnamed;

import android.graphics.Bitmap;

import com.tallenor.android.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file so that it can be uploaded as a multipart part.
 */
public final class BitmapFileSaver {

    private BitmapFileSaver() {
    }

    /**
     * The avatar as a JPEG in the cache folder; each call overwrites the previous one.
     */
    public static File saveBitmapToFile(Bitmap bitmap) throws IOException {
        File file = new File(App.getInstance().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

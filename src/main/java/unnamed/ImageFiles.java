package unnamed;

import android.os.Environment;

import com.tallenor.android.App;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for photos taken with the camera app.
 */
public final class ImageFiles {

    private ImageFiles() {
    }

    /**
     * An empty, uniquely named JPEG in the app's external pictures folder (the FileProvider
     * shares it with the camera app).
     */
    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }
}

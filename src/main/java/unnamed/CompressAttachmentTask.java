/*
 * Shrinks the photo at activity.photoFile in place to fit 800×800 pixels and rewrites it as JPEG.
 * It then dismisses activity.progressDialog on the main thread, so that dialog must already be set
 * before this runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tallenor.android.ui.activity.WriteReviewActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CompressAttachmentTask implements Runnable {

    private final WriteReviewActivity activity;

    public CompressAttachmentTask(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath());

        // Takes the smaller of the two 800-pixel ratios so that both sides fit. For example,
        // 1600×1200 gives min(0.5, 0.667) = 0.5 and an 800×600 result. Smaller images get a factor
        // above 1 and are enlarged.
        float ratio = 800 / (float) bitmap.getWidth();
        float ratio2 = 800 / (float) bitmap.getHeight();
        ratio = Math.min(ratio, ratio2);

        final Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(activity.photoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Quality 100 is the top JPEG quality, so the size reduction comes only from the scaling
        // above.
        scaled.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Posted to the Android main thread because dialogs must be dismissed from the UI thread,
        // while run() executes on the caller's thread.
        AndroidSchedulers.mainThread().createWorker().schedule(activity.progressDialog::dismiss);
    }

}

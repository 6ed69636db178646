/*
 * Handles a code found by the QR reader by passing it to the scan controller on the Android main
 * thread.
 */
package unnamed;

import com.tallenor.android.ui.controller.play.QRScanController;

import github.nisrulz.qreader.QRDataListener;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class QrScanDetectedListener implements QRDataListener {
    private final QRScanController controller;

    public QrScanDetectedListener(QRScanController scanController) {
        this.controller = scanController;
    }

    @Override
    public final void onDetected(final String code) {
        // The submit call is posted to the main thread, so the controller is only touched there
        // whatever thread reports the code.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            public void run() {
                controller.submitCode(code);
            }
        });
    }
}

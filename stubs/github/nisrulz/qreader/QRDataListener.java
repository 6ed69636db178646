/*
 * Stands in for QREader's QRDataListener (github.nisrulz.qreader), a camera QR scanner that cannot
 * be had: told the text of each QR code detected.
 */
package github.nisrulz.qreader;

public interface QRDataListener {
    void onDetected(String data);
}

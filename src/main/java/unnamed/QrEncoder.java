package unnamed;

import android.os.Bundle;

import com.google.zxing.BarcodeFormat;

/**
 * What DiscountController draws as a QR code: the text, its format and the square size in pixels.
 * Only plain text ("TEXT_TYPE") is encoded, so any other type, or empty text, is not valid. The
 * bundle would carry contact or location data, which no caller passes.
 */
public final class QrEncoder {
    public final boolean valid;
    public final String content;
    public final BarcodeFormat format = BarcodeFormat.QR_CODE;
    public final int size;

    public QrEncoder(String data, Bundle bundle, String type, int size) {
        this.content = "TEXT_TYPE".equals(type) && data != null && !data.isEmpty() ? data : null;
        this.valid = content != null;
        this.size = size;
    }
}

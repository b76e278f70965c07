/*
 * Turns data into the string a barcode encodes and renders it with ZXing. For type CONTACT_TYPE
 * with a bundle, the contents are a MECARD assembled from the bundle's fields; otherwise the data
 * passes through unchanged. encode produces a BitMatrix at the requested dimension in
 * barcodeFormat, and encodeAsBitmap paints it black on white.
 */
package encoder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Builds the text a code carries from the data (and, for a contact, the bundle) and draws the
 * code.
 */
public class QrContentBuilder {
    /** The data as given. */
    public final String text;
    /** What is encoded: the data, or the MECARD built from the bundle for CONTACT_TYPE. */
    public final String contents;
    public BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
    public final int dimension;

    public QrContentBuilder(String data, Bundle bundle, String type, int dimension) {
        this.text = data;
        this.dimension = dimension;
        // A null type or bundle falls through to the raw data; equals is called on the constant,
        // so a null type does not throw.
        this.contents = "CONTACT_TYPE".equals(type) && bundle != null ? meCard(bundle) : data;
    }

    private static String meCard(Bundle bundle) {
        StringBuilder card = new StringBuilder("MECARD:");
        String[][] fields = {{"N", "name"}, {"ORG", "company"}, {"ADR", "postal"}, {"TEL", "phone"}, {"EMAIL", "email"}, {"NOTE", "notes"}};
        for (String[] field : fields) {
            String value = bundle.getString(field[1]);
            // Null or empty fields are left out, and the rest keep this fixed order: name "Doe"
            // and phone "555" alone give "MECARD:N:Doe;TEL:555;;", and an empty bundle gives
            // "MECARD:;".
            if (value != null && !value.isEmpty()) {
                card.append(field[0]).append(':').append(value).append(';');
            }
        }
        return card.append(';').toString();
    }

    public BitMatrix encode() throws WriterException {
        return new MultiFormatWriter().encode(contents, barcodeFormat, dimension, dimension);
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        BitMatrix matrix = encode();
        // The matrix's own size is used rather than dimension, so the bitmap matches what ZXing
        // returned.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: pixel (x, y) sits at y * width + x.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}

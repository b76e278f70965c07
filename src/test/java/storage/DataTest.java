/*
 * Robolectric tests of the non-UI pieces: how QrContentBuilder assembles and encodes content,
 * DateParser's event times and history types, and HistoryStore persistence. Encoded bitmaps are
 * checked by decoding them with Codes, so a test fails if the image cannot be scanned back.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import encoder.QrContentBuilder;

import model.ScanHistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Codes;

import util.DateParser;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contactBundleBuildsMeCardLeavingOutEmptyFields() {
        Bundle bundle = new Bundle();
        bundle.putString("name", "Doe");
        bundle.putString("company", "");
        bundle.putString("postal", "Main St");
        bundle.putString("phone", "555");
        bundle.putString("email", "a@b.c");
        bundle.putString("notes", "");
        QrContentBuilder builder = new QrContentBuilder("", bundle, "CONTACT_TYPE", 300);
        // The empty company and notes fields are left out; the rest keep the order N, ADR, TEL,
        // EMAIL and end with a double semicolon.
        assertEquals("MECARD:N:Doe;ADR:Main St;TEL:555;EMAIL:a@b.c;;", builder.contents);
        // text stays empty, and the card lives only in contents.
        assertEquals("", builder.text);
    }

    @Test
    public void encodedBitmapDecodesBackInItsFormat() throws Exception {
        QrContentBuilder qr = new QrContentBuilder("https://example.org", null, "TEXT_TYPE", 300);
        Bitmap bitmap = qr.encodeAsBitmap();
        // The size argument sets the bitmap width, 300 px here.
        assertEquals(300, bitmap.getWidth());
        Result result = Codes.decode(bitmap);
        assertEquals("https://example.org", result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());

        QrContentBuilder code128 = new QrContentBuilder("ABC-123", null, "TEXT_TYPE", 400);
        // barcodeFormat must be set before encodeAsBitmap; the first case shows the default is
        // QR_CODE.
        code128.barcodeFormat = BarcodeFormat.CODE_128;
        result = Codes.decode(code128.encodeAsBitmap());
        assertEquals("ABC-123", result.getText());
        assertEquals(BarcodeFormat.CODE_128, result.getBarcodeFormat());
    }

    @Test
    public void emptyContentsCannotBeEncoded() {
        // Empty contents fail at encode, not at construction.
        assertThrows(IllegalArgumentException.class, () -> new QrContentBuilder("", null, "TEXT_TYPE", 300).encode());
    }

    @Test
    public void eventTimeRoundTripsToTheSecond() {
        // 1767225600000 plus 3723000 ms, which is 1 h 2 min 3 s, gives the 010203 time part.
        long time = 1767225600000L + 3723000L;
        String text = DateParser.formatEventTime(time);
        assertEquals("20260101T010203", text);
        // The text holds whole seconds, so any milliseconds would be lost; this time has none.
        assertEquals(time, DateParser.parse(text));
    }

    @Test
    public void unknownTypeHasNoHistoryItem() {
        // An unknown type name gives null, and getItems returns 10 items.
        assertNull(DateParser.toHistoryItem("Nothing", context));
        assertEquals(10, DateParser.getItems(context).size());
    }

    @Test
    public void savedItemComesBackInItsOwnKindOnly() {
        ScanHistoryItem item = DateParser.toHistoryItem("WiFi", context);
        item.content = "WIFI:S:home;T:WPA;P:pw;H:false";
        item.timestamp = 42L;
        item.format = "QR_CODE";
        item.generated = true;
        // With generated set to true, the item is filed under the generated list only.
        new HistoryStore(context).save(item);

        // A fresh HistoryStore reads the item back, so save persists beyond the instance that
        // wrote it.
        HistoryStore reopened = new HistoryStore(context);
        assertEquals(0, reopened.getItems(false, context).size());
        List<ScanHistoryItem> generated = reopened.getItems(true, context);
        assertEquals(1, generated.size());
        assertEquals("WiFi", generated.get(0).type);
        assertEquals(item.content, generated.get(0).content);
        assertEquals(42L, generated.get(0).timestamp);
        assertEquals("QR_CODE", generated.get(0).format);
    }
}

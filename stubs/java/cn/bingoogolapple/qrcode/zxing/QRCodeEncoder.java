// Stand-in for BGAQRCode-Android's cn.bingoogolapple.qrcode.zxing.QRCodeEncoder (served by no
// registry): encodes with zxing core.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {

    /** A black-on-white QR code of size x size pixels, or null when the content cannot be encoded. */
    public static Bitmap syncEncodeQRCode(String content, int size) {
        return encode(content, BarcodeFormat.QR_CODE, size, size);
    }

    /**
     * A CODE_128 barcode of width x height pixels, or null when the content cannot be encoded.
     * The content is not written under the bars (the app passes textSize 0).
     */
    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        return encode(content, BarcodeFormat.CODE_128, width, height);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}

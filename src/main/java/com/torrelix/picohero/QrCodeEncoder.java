/*
 * Encodes a string as a QR code through ZXing and flattens the result into a row-major boolean
 * array, returning null if encoding throws.
 */
package com.torrelix.picohero;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeEncoder {
    public static boolean[] encodeQrCode(String data) {
        BitMatrix matrix;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            hints.put(EncodeHintType.MARGIN, 0);
            // A zero margin drops the quiet zone; 500 by 500 is the requested pixel size, not the
            // module count.
            matrix = new MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, 500, 500, hints);
        } catch (Exception e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Index y*width+x holds column x of row y; callers must know the width to read it.
        boolean[] modules = new boolean[width * height];
        for (int y = 0; y < height; y++) {
            int rowOff = y * width;
            for (int x = 0; x < width; x++) {
                modules[rowOff + x] = matrix.get(x, y);
            }
        }
        return modules;
    }
}

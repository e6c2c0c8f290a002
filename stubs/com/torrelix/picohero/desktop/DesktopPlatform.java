/*
 * Device stand-in for the desktop start: the phone services that AndroidPlatform gives the game
 * (text prompt, gallery, camera, share, store page, safe area), done the plainest way a desktop
 * can. A Swing prompt asks for text; a file dialog picks a picture in place of the gallery and the
 * camera, and its QR code is read with zxing as ImagePicker does; sharing prints the PNG's path;
 * the store page is not available; there is no safe-area inset.
 */
package com.torrelix.picohero.desktop;

import com.badlogic.gdx.Gdx;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torrelix.picohero.Bounds;
import com.torrelix.picohero.CodeScanner;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;

public class DesktopPlatform implements CodeScanner {
    private final Bounds safeArea = new Bounds();

    @Override
    public void requestText(final String text, final TextCallback callback) {
        SwingUtilities.invokeLater(() -> {
            final JTextField field = new JTextField(text, 20);
            field.getDocument().addDocumentListener(new DocumentListener() {
                @Override public void insertUpdate(DocumentEvent e) { edited(); }
                @Override public void removeUpdate(DocumentEvent e) { edited(); }
                @Override public void changedUpdate(DocumentEvent e) { edited(); }

                private void edited() {
                    final String current = field.getText();
                    Gdx.app.postRunnable(() -> callback.onChange(current));
                }
            });
            JOptionPane.showMessageDialog(null, field, "PICO HERO", JOptionPane.PLAIN_MESSAGE);
            final String result = field.getText();
            Gdx.app.postRunnable(() -> callback.onResult(result));
        });
    }

    @Override
    public void pickImage(BytesCallback callback) {
        pickPicture(callback);
    }

    @Override
    public void captureImage(BytesCallback callback) {
        pickPicture(callback);
    }

    /** Picks a picture file and hands back its QR code's bytes: (null, true) when cancelled. */
    private void pickPicture(final BytesCallback callback) {
        SwingUtilities.invokeLater(() -> {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(new FileNameExtensionFilter("Pictures", "png", "jpg", "jpeg", "gif", "bmp"));
            if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
                Gdx.app.postRunnable(() -> callback.onResult(null, true));
                return;
            }
            final byte[] data = decode(chooser.getSelectedFile());
            Gdx.app.postRunnable(() -> callback.onResult(data, false));
        });
    }

    /** The bytes of the picture's QR code, read as Latin-1 like ImagePicker; null if none. */
    static byte[] decode(File file) {
        try {
            BufferedImage picture = ImageIO.read(file);
            // A white margin, as ImagePicker adds, for codes cropped to the picture's edge
            BufferedImage framed = new BufferedImage(picture.getWidth() + 100, picture.getHeight() + 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = framed.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, framed.getWidth(), framed.getHeight());
            g.drawImage(picture, 50, 50, null);
            g.dispose();
            int[] pixels = framed.getRGB(0, 0, framed.getWidth(), framed.getHeight(), null, 0, framed.getWidth());
            RGBLuminanceSource source = new RGBLuminanceSource(framed.getWidth(), framed.getHeight(), pixels);
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            return text.getBytes(StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void shareImage() {
        System.out.println("Share: the picture is at " + getImagePath());
    }

    @Override
    public String getImagePath() {
        return new File(System.getProperty("java.io.tmpdir"), "PicoHero.png").getPath();
    }

    @Override
    public void openStore() {
        System.out.println("The store page opens on Android only.");
    }

    @Override
    public Bounds getSafeArea() {
        return safeArea;
    }
}

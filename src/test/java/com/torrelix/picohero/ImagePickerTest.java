package com.torrelix.picohero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    private Activity activity;
    private byte[] data;
    private Boolean cancelled;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.setCallback(new ImagePicker.ImageCallback() {
            @Override
            public void onResult(byte[] _data, boolean _cancelled) {
                data = _data;
                cancelled = _cancelled;
            }
        });
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(gallery, filter);
    }

    /** Picks the picture through the gallery chooser and hands its content URI back. */
    private void pick(int[] pixels, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        File file = new File(ImagePicker.getCachePath(activity), "card.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

        assertTrue(ImagePicker.pickImage(activity, "Select a level card"));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        ImagePicker.onActivityResult(activity, chooser.requestCode, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void pickedPictureGivesTheBytesOfItsCode() throws Exception {
        byte[] level = "PICO HERO level 0 1 2 3 4 5 6 7 8 9".getBytes(StandardCharsets.ISO_8859_1);
        boolean[] modules = QrCodeEncoder.encodeQrCode(new String(level, StandardCharsets.ISO_8859_1));
        int size = (int) Math.sqrt(modules.length);
        int[] pixels = new int[modules.length];
        for (int i = 0; i < modules.length; i++) {
            pixels[i] = modules[i] ? Color.BLACK : Color.WHITE;
        }

        pick(pixels, size);

        assertArrayEquals(level, data);
        assertFalse(cancelled);
    }

    @Test
    public void pictureWithoutCodeGivesNullNotCancelled() throws Exception {
        int[] pixels = new int[64 * 64];
        java.util.Arrays.fill(pixels, Color.rgb(40, 120, 200));

        pick(pixels, 64);

        assertNull(data);
        assertFalse(cancelled);
    }

    @Test
    public void cancelledPickGivesNullCancelled() {
        assertTrue(ImagePicker.pickImage(activity, "Select a level card"));
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;

        ImagePicker.onActivityResult(activity, requestCode, Activity.RESULT_CANCELED, null);

        assertNull(data);
        assertTrue(cancelled);
    }
}

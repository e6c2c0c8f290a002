/*
 * Drives each phone service through the AndroidPlatform that a freshly set-up AndroidLauncher
 * leaves in PicoHeroGame.platform: the text prompt dialog, gallery and camera picks that read a QR
 * code from a picture, sharing, the store page and the safe-area insets. The tests register fake
 * apps with Robolectric's package manager so that intents resolve, and answer started activities
 * with receiveResult. Bytes callbacks arrive only on the game thread, so the tests then run the
 * runnables the platform posted. A context shadow captures URI grants as strings for the camera
 * test to compare.
 */
package com.torrelix.picohero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.badlogic.gdx.utils.Array;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone services as the game calls them: through the AndroidPlatform that the launcher creates.
 * Native graphics: in Robolectric's legacy mode a Canvas paints nothing (ImagePicker's white border
 * around a picture stays transparent, which reads as black) and text is not measured by its font.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AndroidLauncherTest.ShadowAndroidGraphics.class, AndroidPlatformTest.ShadowGrantingContext.class},
        instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidPlatformTest {
    /** Robolectric's activity manager keeps no URI grants: the grants the app makes are recorded here. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ShadowGrantingContext extends ShadowContextImpl {
        /**
         * Static because the shadow runs on a context the test never holds; setUp clears it so
         * each test sees only its own grants.
         */
        static final List<String> grants = new ArrayList<>();

        @Implementation
        protected void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
            // One entry per grant in the form "package uri flags", which is the exact string the
            // camera test expects.
            grants.add(toPackage + " " + uri + " " + modeFlags);
        }
    }

    private AndroidLauncher launcher;
    // Typed as the interface the game calls, so each call here goes through the same methods the
    // game uses.
    private CodeScanner platform;
    // Each bytes answer is stored as {bytes, flag} in arrival order. JUnit makes a new instance
    // for each test, so this list starts empty every time.
    private final List<Object[]> results = new ArrayList<>();
    private final CodeScanner.BytesCallback bytesCallback = new CodeScanner.BytesCallback() {
        @Override
        public void onResult(byte[] frameData, boolean success) {
            results.add(new Object[] {frameData, success});
        }
    };

    @Before
    public void setUp() {
        ShadowGrantingContext.grants.clear();
        // A new launcher is set up for each test, and the platform is read only after it, so the
        // static field holds the platform created for this launcher.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        platform = PicoHeroGame.platform;
    }

    /** The GL thread never runs here: runs what the platform posted to the game thread. */
    private void runGameThread() {
        // The runnables are copied and the queue is cleared before any of them runs, so one posted
        // during the loop waits for the next call and each runs once.
        Array<Runnable> runnables = new Array<>(launcher.getRunnables());
        launcher.getRunnables().clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    private void addApp(String pkg, IntentFilter filter) {
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        // The activity is added first and then given the filter, so implicit intents that match
        // the filter resolve to this package.
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private static IntentFilter filter(String action, String type) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        // Android resolves implicit intents started by an activity only against filters with
        // CATEGORY_DEFAULT, so every fake app's filter carries it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        return filter;
    }

    /** Writes a picture of the QR code of data (black modules on white) into file. */
    private static void writeCode(File file, byte[] data, Bitmap.CompressFormat format) throws Exception {
        write(file, code(data), format);
    }

    private static Bitmap code(byte[] data) {
        // ISO-8859-1 maps each byte from 0 to 255 to one character and back, so the bytes decoded
        // from the picture can equal data exactly.
        boolean[] modules = QrCodeEncoder.encodeQrCode(new String(data, StandardCharsets.ISO_8859_1));
        // The grid is square and stored row by row, so its side is the square root of its length:
        // 625 modules make a 25 by 25 picture.
        int size = (int) Math.sqrt(modules.length);
        int[] pixels = new int[modules.length];
        for (int i = 0; i < modules.length; i++) {
            pixels[i] = modules[i] ? Color.BLACK : Color.WHITE;
        }
        // One pixel for each module, with the stride equal to the side.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private static void write(File file, Bitmap picture, Bitmap.CompressFormat format) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value; JPEG at 100 keeps the compression loss as small as
            // the format allows.
            picture.compress(format, 100, out);
        }
    }

    private Uri provided(File file) {
        // Builds the content URI FileProvider gives for the file under this authority, the same
        // form in which the assertions compare the URIs the platform hands out.
        return FileProvider.getUriForFile(launcher, "com.torrelix.picohero.provider", file);
    }

    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        // Two typefaces give the same width for this sample only if their glyph advances agree on
        // it, so the width tells the prompt's font apart from the default one.
        return paint.measureText("MY LEVEL WWW");
    }

    @Test
    public void textPromptShowsTheTextReportsEachEditAndConfirmsOnTheLabel() {
        final List<String> edits = new ArrayList<>();
        final List<String> results = new ArrayList<>();
        platform.requestText("MY LEVEL", new CodeScanner.TextCallback() {
            @Override public void onResult(String value) { results.add(value); }
            @Override public void onChange(String text) { edits.add(text); }
        });
        // requestText shows its dialog at once, so the latest dialog is the prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText editText = dialog.findViewById(R.id.editText1);
        TextView label = dialog.findViewById(R.id.textView1);

        assertTrue(dialog.isShowing());
        // The window is anchored to the bottom of the screen.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals("MY LEVEL", editText.getText().toString());
        // The same typeface on both, and it sets text as data/font.ttf does, not as the default
        assertSame(editText.getTypeface(), label.getTypeface());
        // A delta of 0 demands exactly the width that the packaged font gives.
        assertEquals(width(Typeface.createFromAsset(launcher.getAssets(), "data/font.ttf")), width(editText.getTypeface()), 0);
        assertNotEquals(width(Typeface.DEFAULT), width(editText.getTypeface()), 0);

        editText.append(" 2");
        // One append gives one onChange carrying the whole field text, not only the part that was
        // added.
        assertEquals(List.of("MY LEVEL 2"), edits);
        // Editing alone never confirms; onResult waits for the label.
        assertTrue(results.isEmpty());

        label.performClick();
        assertEquals(List.of("MY LEVEL 2"), results);
        // A click on the label both reports the text and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingTheTextPromptGivesTheTypedText() {
        final List<String> results = new ArrayList<>();
        platform.requestText("MY LEVEL", new CodeScanner.TextCallback() {
            @Override public void onResult(String value) { results.add(value); }
            @Override public void onChange(String text) {}
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText("CAVE");

        // Dialog.cancel delivers its cancel through a message, so the main looper is idled before
        // the result is checked.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // A cancelled prompt still reports what was typed into the field.
        assertEquals(List.of("CAVE"), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void galleryPickGivesTheCodeBytesOnTheGameThread() throws Exception {
        FrenchTranslations.init();
        addApp("com.example.gallery", filter(Intent.ACTION_GET_CONTENT, "image/*"));
        byte[] card = {3, 30, 30, 2, 2, 29, 29, 0x11, 0x22, (byte) 254, 31, 1, 28, (byte) 255, 100, 5, 6};
        File picture = new File(launcher.getCacheDir(), "card.png");
        writeCode(picture, card, Bitmap.CompressFormat.PNG);

        platform.pickImage(bytesCallback);
        // pickImage starts a chooser for a result, and the chooser wraps the GET_CONTENT request.
        ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("SELECT LEVEL CARD", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The chosen picture comes back as a content URI, as a gallery app would return it.
        shadowOf(launcher).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(provided(picture)));
        // receiveResult reaches ImagePicker through the launcher's onActivityResult, yet the
        // answer is posted and not delivered until the game thread runs.
        assertTrue(results.isEmpty());
        runGameThread();

        assertEquals(1, results.size());
        assertArrayEquals(card, (byte[]) results.get(0)[0]);
        // The flag is false for a picture that was read; the cancelled pick in the next test gives
        // true.
        assertEquals(false, results.get(0)[1]);
    }

    @Test
    public void cancelledPickOrPictureWithoutCodeGivesNull() throws Exception {
        FrenchTranslations.init();
        addApp("com.example.gallery", filter(Intent.ACTION_GET_CONTENT, "image/*"));
        File picture = new File(launcher.getCacheDir(), "plain.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A new bitmap is fully transparent, so the saved picture holds no code.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        platform.pickImage(bytesCallback);
        // The cancel comes with no data intent; the second pick returns a readable picture that
        // has no code. Both answers queue until runGameThread and arrive in that order.
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        platform.pickImage(bytesCallback);
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(provided(picture)));
        runGameThread();

        assertEquals(2, results.size());
        // Both answers give null bytes, and the flag tells them apart: true for the cancel, false
        // for the picture with no code.
        assertNull(results.get(0)[0]);
        assertEquals(true, results.get(0)[1]);
        assertNull(results.get(1)[0]);
        assertEquals(false, results.get(1)[1]);
    }

    @Test
    public void cameraCaptureWritesToTheCacheImageAndGivesItsCode() throws Exception {
        addApp("com.example.camera", filter(MediaStore.ACTION_IMAGE_CAPTURE, null));
        // The camera writes to a fixed file name in ImagePicker's cache folder.
        File image = new File(ImagePicker.getCachePath(launcher), "image.jpg");
        byte[] card = {3, 30, 30, 2, 2, 29, 29, 0x11, 0x22, (byte) 254, 31, 1, 28, (byte) 255};

        platform.captureImage(bytesCallback);
        ShadowActivity.IntentForResult capture = shadowOf(launcher).getNextStartedActivityForResult();
        // The platform chooses the output URI itself and passes it in the capture intent.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(provided(image), output);
        // The camera's package gets write permission on exactly that URI, and no other grant is
        // made.
        assertEquals(List.of("com.example.camera " + output + " " + Intent.FLAG_GRANT_WRITE_URI_PERMISSION), ShadowGrantingContext.grants);

        // A 12-megapixel photo of the card, 7 pixels to a module
        Bitmap photo = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.LTGRAY);
        Bitmap code = code(card);
        // The loop walks down the diagonal to the first black pixel, which is the top-left corner
        // of the finder pattern after any white border.
        int corner = 0;
        while (code.getPixel(corner, corner) != Color.BLACK) {
            corner++;
        }
        int finder = corner;
        // Walking right along that row to the end of the black run measures the finder pattern's
        // width in pixels.
        while (code.getPixel(finder, corner) == Color.BLACK) {
            finder++;
        }
        // The finder pattern in the corner is 7 modules wide
        int side = code.getWidth() * 7 * 7 / (finder - corner);
        // Scaling without filtering keeps the module edges sharp; the code sits on a light grey
        // field, away from the photo's edges.
        canvas.drawBitmap(Bitmap.createScaledBitmap(code, side, side, false), 1800, 1300, null);
        // The photo is saved as a lossy JPEG, as a camera's file would be.
        write(image, photo, Bitmap.CompressFormat.JPEG);
        // A capture returns no data intent; the platform reads the photo from the output file it
        // chose.
        shadowOf(launcher).receiveResult(capture.intent, Activity.RESULT_OK, null);
        runGameThread();

        assertEquals(1, results.size());
        assertArrayEquals(card, (byte[]) results.get(0)[0]);
        assertEquals(false, results.get(0)[1]);
    }

    @Test
    public void withoutAnAppGalleryAndCameraGiveNullAndShareStartsNothing() {
        FrenchTranslations.init();
        // No fake apps are registered here, so none of these intents can resolve.
        platform.pickImage(bytesCallback);
        platform.captureImage(bytesCallback);
        platform.shareImage();

        // Nothing is started, not even a chooser.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        runGameThread();
        // Two answers, one from the gallery and one from the camera; the share has no callback.
        assertEquals(2, results.size());
        for (Object[] result : results) {
            assertNull(result[0]);
            // Both are reported as failures, not as cancels.
            assertEquals(false, result[1]);
        }
    }

    @Test
    public void shareSendsThePngAtTheResultPathInAChooser() throws Exception {
        addApp("com.example.share", filter(Intent.ACTION_SEND, "image/png"));

        platform.shareImage();

        // The share goes out inside a chooser that wraps the SEND intent.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream is the content URI of the file at getImagePath.
        assertEquals(provided(new File(platform.getImagePath())), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void storeOpensTheMarketPage() {
        // With activity checking on, Robolectric throws ActivityNotFoundException when no
        // registered activity matches an intent, so which store intent gets started depends on the
        // apps that are registered.
        shadowOf(launcher.getApplication()).checkActivities(true);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addCategory(Intent.CATEGORY_BROWSABLE);
        market.addDataScheme("market");
        addApp("com.example.store", market);

        platform.openStore();

        Uri page = shadowOf(launcher).getNextStartedActivity().getData();
        assertEquals("market", page.getScheme());
        assertEquals("details", page.getHost());
        // Only a non-empty id is required; the test does not fix the package name.
        assertFalse(page.getQueryParameter("id").isEmpty());
    }

    @Test
    public void storeFallsBackToTheWebPageWhenNoAppTakesMarket() {
        // Only an https viewer is registered, so the market intent finds no app and openStore
        // falls back to the web page.
        shadowOf(launcher.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("https");
        addApp("com.example.browser", web);

        platform.openStore();

        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals("https", page.getData().getScheme());
        assertEquals("play.google.com", page.getData().getHost());
        assertEquals("/store/apps/details", page.getData().getPath());
    }

    @Test
    public void safeAreaInsetsComeBackAsFractionsInTheViewport() {
        // The insets are left 54, top 108, right 27 and bottom 81 pixels; the launcher's listener
        // forwards them to the platform.
        launcher.getWindow().getDecorView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(54, 108, 27, 81)).build());
        // As the game's create() sizes the screen (with no GL here its batch is missing, so this also
        // posts the app's exit, which stays queued on the main looper)
        PicoHeroGame.setScreenSize(1080, 2400);

        // Every side is a fraction of the width: 2400 / (2400 / 1080) = 1080
        Bounds safeArea = PicoHeroGame.viewport;
        // The platform returns the very object the game holds as its viewport, not a copy.
        assertSame(safeArea, platform.getSafeArea());
        // Left 54 / 1080 = 0.05 is stored in offsetX.
        assertEquals(0.05f, safeArea.offsetX, 1e-6f);
        // Top 108 / 1080 = 0.1 is stored in extentY.
        assertEquals(0.1f, safeArea.extentY, 1e-6f);
        // Right 27 / 1080 = 0.025 is stored in offsetY.
        assertEquals(0.025f, safeArea.offsetY, 1e-6f);
        // Bottom 81 / 1080 = 0.075 is stored in extentX.
        assertEquals(0.075f, safeArea.extentX, 1e-6f);
    }
}

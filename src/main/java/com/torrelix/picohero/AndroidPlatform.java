/*
 * Supplies the game's Android-side services: opening the store listing, turning stored screen
 * insets into safe-area fractions, a bottom text-entry dialog, image picking and capture, and
 * sharing a PNG through the system chooser. setInsets stores raw pixel insets that getSafeArea
 * later reads and rescales, so the safe area only reflects real insets once they have been set.
 * Dialog work is moved onto the UI thread with runOnUiThread, while picker and camera results are
 * handed back to the game loop through Gdx.app.postRunnable. shareImage sends the file at the
 * location that getImagePath builds, a file named PicoHero.png.
 */
package com.torrelix.picohero;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.badlogic.gdx.Gdx;

import java.io.File;

/**
 * Plateforme Android concrète.
 */
public class AndroidPlatform implements CodeScanner {

    /**
     * The context creates the dialog and resolves cache directories; the activity starts intents,
     * runs UI-thread work and supplies assets.
     */
    private final Context context;
    private Activity   activity;

    /**
     * Raw inset pixels from setInsets; they stay zero until then, so getSafeArea yields zero
     * fractions if insets were never set.
     */
    private int insetLeft   = 0;
    private int insetTop    = 0;
    private int insetRight  = 0;
    private int insetBottom = 0;

    /**
     * Created lazily by getSafeArea and reused, so every call returns this same instance and
     * callers holding it see later updates.
     */
    private Bounds safeArea;

    public AndroidPlatform(Activity _activity, Context _context) {
        activity = _activity;
        context  = _context;
    }

    @Override
    public void openStore() {
        // The package id is stored encoded and decoded on each call; both store attempts append it
        // to their URI.
        String packageName = Utils.decodeText("-42,-30,-32,-95,-42,-44,-29,-29,-20,-92,-95,-29,-36,-42,-30,-37,-40,-27,-30,");
        try {
            // The market: scheme is tried first; if starting it throws, for example when no store
            // app handles it, the web listing URL is tried, and a failure there is dropped.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                activity.startActivity(intent);
            } catch (Exception e2) {
                // Ignore if the store page cannot be opened
            }
        }
    }

    /**
     * Raw inset values in screen pixels; getSafeArea divides them into fractions on each call.
     */
    public void setInsets(int _left, int _top, int _right, int _bottom) {
        this.insetLeft   = _left;
        this.insetTop    = _top;
        this.insetRight  = _right;
        this.insetBottom = _bottom;
    }

    @Override
    public Bounds getSafeArea() {
        if(safeArea==null)
            safeArea = new Bounds();

        // Scaling needs a positive width, height and aspect ratio to avoid dividing by zero;
        // otherwise the instance comes back holding whatever values it already had.
        if (PicoHeroGame.screenWidth > 0 && PicoHeroGame.screenHeight > 0 && PicoHeroGame.aspectRatio > 0) {
            // Each field is loaded with a raw inset and then divided in place below: offsetX and
            // extentY by screenWidth, offsetY and extentX by screenHeight / aspectRatio. For
            // example, a left inset of 60 px on a 1200 px wide screen gives offsetX 0.05.
            safeArea.offsetX = insetLeft;
            safeArea.extentY = insetTop;
            safeArea.offsetY = insetRight;
            safeArea.extentX = insetBottom;

            safeArea.offsetX /= PicoHeroGame.screenWidth;
            safeArea.extentY /= PicoHeroGame.screenWidth;
            safeArea.offsetY /= PicoHeroGame.screenHeight / PicoHeroGame.aspectRatio;
            safeArea.extentX /= PicoHeroGame.screenHeight / PicoHeroGame.aspectRatio;
        }
        return safeArea;
    }

    @Override
    public void requestText(final String _text, final TextCallback _callback) {
        // Everything below touches views, so it runs on the UI thread; the text callbacks are
        // therefore invoked there, not on the game thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int layoutID = R.layout.text_input;

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(layoutID);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Bottom gravity, a cleared dim flag and a full-width layout anchor the dialog as
                // a strip at the screen bottom without darkening the game.
                params.gravity = Gravity.BOTTOM;

                params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                // Requests the soft keyboard to be shown when the dialog window receives focus.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                final EditText editText = (EditText) dialog.findViewById(R.id.editText1);
                TextView textView = (TextView) dialog.findViewById(R.id.textView1);
                // The font asset is loaded again on every request and applied to both the label
                // and the field.
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "data/font.ttf");

                textView.setTypeface(font);
                editText.setTypeface(font);
                editText.setText(_text);

                // Tapping the label confirms: the current text goes to onResult and the dialog is
                // dismissed, which does not trigger the cancel listener, so onResult is not called
                // twice.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        _callback.onResult(editText.getText().toString());
                        dialog.dismiss();
                    }
                });

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence _text, int _start, int _count, int _after) {}

                    @Override
                    public void onTextChanged(CharSequence _text, int _start, int _before, int _count) {}

                    // Every edit reports the full current text through onChange, not just the final
                    // value.
                    @Override
                    public void afterTextChanged(Editable _text) {
                        _callback.onChange(_text.toString());
                    }
                });

                // A back press or an outside touch cancels, but the text at that moment is still
                // reported through onResult, so cancelling keeps the edits.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface _dialog) {
                        _callback.onResult(editText.getText().toString());
                    }
                });

                dialog.show();
                // Focus is requested after show so the field is active once the window exists.
                editText.requestFocus();
            }
        });
    }

    @Override
    public void pickImage(final BytesCallback _callback) {
        // The callback is registered before the picker is launched so a result can reach it; each
        // result is re-posted to the Gdx thread before the caller sees it.
        ImagePicker.setCallback(new ImagePicker.ImageCallback() {
            @Override
            public void onResult(final byte[] _bytes, final boolean _canceled) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override public void run() {
                        _callback.onResult(_bytes, _canceled);
                    }
                });
            }
        });
        boolean success = ImagePicker.pickImage(activity, FrenchTranslations.translate("select_level_card"));
        // If the picker could not be launched, the caller still gets an answer: null bytes with
        // canceled false, also on the Gdx thread.
        if(!success)
        {
            Gdx.app.postRunnable(new Runnable() {
                @Override public void run() {
                    _callback.onResult(null, false);
                }
            });
        }
    }

    @Override
    public void captureImage(final BytesCallback _callback) {
        ImagePicker.setCallback(new ImagePicker.ImageCallback() {
            @Override
            public void onResult(final byte[] _bytes, final boolean _canceled) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override public void run() {
                        _callback.onResult(_bytes, _canceled);
                    }
                });
            }
        });
        // Same flow as pickImage, with the camera as the image source.
        boolean success = ImagePicker.captureImage(activity);
        if(!success)
        {
            Gdx.app.postRunnable(new Runnable() {
                @Override public void run() {
                    _callback.onResult(null, false);
                }
            });
        }
    }

    @Override
    public void shareImage() {
        // Shares the file at the path from getImagePath; the file is not checked for existence here.
        File imageFile = new File(getImagePath());

        Uri uri;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
            // Android 7.0+ : partage du fichier via un FileProvider (Uri content://).
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
        else
            uri = Uri.fromFile(imageFile);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The read and write grants let the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        // Nothing is launched when no installed app accepts ACTION_SEND for image/png.
        if (intent.resolveActivity(activity.getPackageManager())!=null) {
            activity.startActivity(Intent.createChooser(intent, "Pico Hero"));
        }
    }

    @Override
    public String getImagePath() {
        File cacheDir;
        // The literal equals the value of Environment.MEDIA_MOUNTED.
        boolean isMounted = "mounted".equals(Environment.getExternalStorageState());
        boolean isRemovable = Environment.isExternalStorageRemovable();

        // The internal cache is used only when storage is both unmounted and removable; every
        // other case takes the external cache, which can be null.
        if (!isMounted && isRemovable) {
            cacheDir = context.getCacheDir(); // internal fallback
        } else {
            cacheDir = context.getExternalCacheDir(); // preferred
        }

        if (cacheDir != null) {
            // For example, a cache directory /x/cache gives /x/cache/PicoHero.png.
            return cacheDir.getPath() + File.separator + "PicoHero.png";
        }

        // Final fallback
        String fallbackPath = File.separator + "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator + "cache" + File.separator + "PicoHero.png";
        // With no cache directory, the path /Android/data/<package>/cache/PicoHero.png is placed
        // under the app's external files directory from Android 10, and under the external storage
        // root before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir(null).getAbsolutePath() + fallbackPath;
        } else {
            return Environment.getExternalStorageDirectory().getPath() + fallbackPath;
        }
    }
}

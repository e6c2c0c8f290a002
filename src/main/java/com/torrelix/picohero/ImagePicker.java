/*
 * Opens the system image chooser or the camera. When the activity result comes back, it loads the
 * chosen image at a series of sizes, pads it with white and tries to read a QR code from it with
 * ZXing. The decoded bytes, or a cancel, go to one static callback. pickImage or captureImage must
 * run first, and the host activity must pass its onActivityResult here. captureUri and callback
 * are static and shared across those calls, so only the latest capture's URI is read.
 */
package com.torrelix.picohero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ImagePicker {
    /**
     * These request codes mark this class's activities, so onActivityResult can ignore results it
     * did not start.
     */
    private static final int PICK_IMAGE_REQUEST = 10000;
    private static final int CAPTURE_IMAGE_REQUEST = 10001;

    public static abstract class ImageCallback {
        /**
         * cancelled is true only when the user backed out; a finished request with no readable
         * code gives null data with cancelled false.
         */
        public abstract void onResult(byte[] data, boolean cancelled);
    }

    /**
     * One listener serves every request, and onActivityResult reports nothing while it is null, so
     * set it before starting a pick or capture.
     */
    private static ImageCallback callback;

    public static void setCallback(ImageCallback cb) {
        callback = cb;
    }

    public static boolean pickImage(Activity activity, String title) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            // Launches only when some app handles the intent; it returns false otherwise or on any
            // exception, which tells the caller no result will arrive.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(Intent.createChooser(intent, title), PICK_IMAGE_REQUEST);
                return true;
            }
        } catch (Exception | Error e) {
            return false;
        }

        return false;
    }

    public static String getCachePath(Context context) {
        File cacheDir;
        // Uses the internal cache only when external storage is both unmounted and removable;
        // otherwise it tries the external cache, which can return null.
        if (!"mounted".equals(android.os.Environment.getExternalStorageState()) &&
                android.os.Environment.isExternalStorageRemovable()) {
            cacheDir = context.getCacheDir();
        } else {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir != null) {
            return cacheDir.getPath();
        } else {
            // When the chosen directory is null, builds the usual app cache path under the
            // external files directory (Q and later) or under the external storage root.
            final String cachePath =
                    File.separator + "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator + "cache";

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                return context.getExternalFilesDir(null).getAbsolutePath() + cachePath;
            } else {
                return android.os.Environment.getExternalStorageDirectory().getPath() + cachePath;
            }
        }
    }

    private static Uri captureUri;

    public static boolean captureImage(Activity activity) {
        try {
            // Every capture writes the same image.jpg, replacing the previous photo.
            File file = new File(getCachePath(activity), "image.jpg");

            file.getParentFile().mkdirs();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                captureUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            } else {
                captureUri = Uri.fromFile(file);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Grants write access on captureUri to each app that can handle the capture intent, on
            // top of the flags set on the intent.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, captureUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, CAPTURE_IMAGE_REQUEST);
                return true;
            }
        } catch (Exception | Error e) {
            return false;
        }

        return false;
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            // Any non-OK result for one of this class's requests is reported as a cancel, while
            // unknown request codes return without a callback.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;

                if (requestCode == PICK_IMAGE_REQUEST) {
                    // A null data Intent makes this throw, and the outer catch then reports null
                    // data with cancelled false.
                    uri = data.getData();
                } else if (requestCode == CAPTURE_IMAGE_REQUEST) {
                    uri = captureUri;
                } else {
                    return;
                }

                byte[] imageData = null;
                boolean textFound = false;
                // This first target goes to loadScaledBitmap as both the width and the height
                // bound.
                int QRSize = 1024;

                // Retry decoding at other sizes until a code is read or all sizes are used up
                while (!textFound) {
                    try {
                        Bitmap bmp = loadScaledBitmap(activity, uri, QRSize);
                        if (bmp != null) {
                            // A 50-pixel white frame keeps a code that touches the image edge
                            // surrounded by light pixels for the reader.
                            bmp = addBorder(bmp, 50);
                            byte[] text = decodeQr(bmp);
                            if (text != null) {
                                imageData = text;
                                textFound = true;
                            }
                        }
                        // textFound also ends the loop when nextSampleSize returns -1, leaving
                        // imageData null. The sizes tried are 1024, 512, 256, 128, 64 and then
                        // 2048, so there are six attempts at most.
                        if (!textFound) {
                            QRSize = nextSampleSize(QRSize);
                            if (QRSize == -1) {
                                textFound = true;
                            }
                        }
                    } catch (Exception e) {
                        QRSize = nextSampleSize(QRSize);
                        if (QRSize == -1) {
                            textFound = true;
                        }
                    } catch (OutOfMemoryError e) {
                        // Running out of memory at one size moves on to the next size rather than
                        // failing the whole request.
                        QRSize = nextSampleSize(QRSize);
                        if (QRSize == -1) {
                            textFound = true;
                        }
                    }
                }

                // Reports success with imageData, which is null if no size produced a readable
                // code.
                if (callback != null) {
                    callback.onResult(imageData, false);
                }
            } else if (requestCode == PICK_IMAGE_REQUEST || requestCode == CAPTURE_IMAGE_REQUEST) {
                if (callback != null) {
                    callback.onResult(null, true);
                }
            }
        } catch (Exception e) {
            // Unexpected failures are reported with null data and cancelled false, the same shape
            // as finding no code.
            if (callback != null) {
                callback.onResult(null, false);
            }
        } catch (OutOfMemoryError e) {
            if (callback != null) {
                callback.onResult(null, false);
            }
        }
    }

    private static byte[] decodeQr(Bitmap bmp) {
        try {
            // Copies all pixels as ARGB ints for RGBLuminanceSource; a padded 1124x1124 bitmap
            // needs 1,263,376 ints.
            int[] mIntArray = new int[bmp.getWidth() * bmp.getHeight()];
            bmp.getPixels(mIntArray, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

            LuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), mIntArray);
            BinaryBitmap bit = new BinaryBitmap(new HybridBinarizer(source));

            QRCodeReader reader = new QRCodeReader();
            Map<DecodeHintType, Object> mHintMap = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            // TRY_HARDER spends more time searching, and POSSIBLE_FORMATS limits decoding to QR
            // codes.
            mHintMap.put(DecodeHintType.TRY_HARDER, true);
            mHintMap.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);
            Result result = reader.decode(bit, mHintMap);
            // ISO-8859-1 turns each char from 0 to 255 back into one byte, so a payload decoded as
            // Latin-1 text returns as its raw bytes; when no code is found the reader throws and
            // null is returned.
            return result.getText().getBytes("ISO-8859-1");
        } catch (Exception | Error e) {
            return null;
        }
    }

    public static Bitmap loadScaledBitmap(Activity activity, Uri imagePath, int size) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only the dimensions into options and uses up the stream, so a
        // second stream is opened for the real decode.
        options.inJustDecodeBounds = true;
        InputStream stream = activity.getContentResolver().openInputStream(imagePath);
        BitmapFactory.decodeStream(stream, null, options);
        stream.close();

        options.inSampleSize = calculateSampleSize(options, size, size);

        options.inJustDecodeBounds = false;

        InputStream decodeStream = activity.getContentResolver().openInputStream(imagePath);
        try {
            // Can return null if the data does not decode as an image, and onActivityResult then
            // moves to the next size.
            return BitmapFactory.decodeStream(decodeStream, null, options);
        } finally {
            if (decodeStream != null) {
                decodeStream.close();
            }
        }
    }

    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        // The pixel budget is twice the requested area; for 1024 that is 2,097,152 pixels.
        final int maxMemory = 2 * reqWidth * reqHeight;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Takes the smaller rounded ratio, then raises it until the decoded pixel count fits
            // the budget. For example, 4000x3000 at 1024 gives ratios 3 and 4 and keeps 3;
            // 12,000,000 / 9 is about 1.33 million, under budget, so the result is 3.
            inSampleSize = Math.round((float) height / (float) reqHeight);
            final int ratioWidth = Math.round((float) width / (float) reqWidth);

            if (inSampleSize > ratioWidth) {
                inSampleSize = ratioWidth;
            }

            float totalPixels = width * height;

            while ((totalPixels / (inSampleSize * inSampleSize)) > maxMemory) {
                inSampleSize += 1;
            }
        }

        // Stays 1 when the image already fits inside the requested box.
        return inSampleSize;
    }

    // Pads the bitmap with a white border on every side
    private static Bitmap addBorder(Bitmap bmp, int borderSize) {
        // Each side grows by twice the border, so a 1024x768 bitmap becomes 1124x868.
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return bmpWithBorder;
    }

    // Next size to try after the given one; -1 when there is none left
    private static int nextSampleSize(int sampleSize) {
        if (sampleSize == 1024) {
            sampleSize = 512;
        } else if (sampleSize == 512) {
            sampleSize = 256;
        } else if (sampleSize == 256) {
            sampleSize = 128;
        } else if (sampleSize == 128) {
            sampleSize = 64;
        } else if (sampleSize == 64) {
            // After the smaller sizes fail, one larger attempt is made at 2048, and the call after
            // that falls through to -1.
            sampleSize = 2048;
        } else {
            sampleSize = -1;
        }
        return sampleSize;
    }
}

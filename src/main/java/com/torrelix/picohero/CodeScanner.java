/*
 * Declares the services the host platform provides to the app: text entry, picking, capturing and
 * sharing images, the saved image path, opening the store and the screen's safe area. Results from
 * the request methods come back through the abstract callback classes declared here.
 */
package com.torrelix.picohero;

public interface CodeScanner {
    public abstract class StringCallback {
        public abstract void onResult(String text);
    }

    public abstract class IntCallback {
        public abstract void onResult(int value);
    }

    public abstract class BooleanCallback {
        public abstract void onResult(boolean value);
    }

    public abstract class BytesCallback {
        /**
         * frameData carries the image bytes, and success tells whether the request produced them.
         */
        public abstract void onResult(byte[] frameData, boolean success);
    }

    public abstract class TextCallback {
        public abstract void onResult(String value);
        /**
         * onChange gives the text after each edit, before the result.
         */
        public abstract void onChange(String text);
    }

    void requestText(String text, TextCallback callback);

    void pickImage(BytesCallback callback);
    void captureImage(BytesCallback callback);
    void shareImage();

    String getImagePath();
    void openStore();

    Bounds getSafeArea();
}

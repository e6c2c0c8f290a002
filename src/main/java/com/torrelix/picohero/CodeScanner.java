package com.torrelix.picohero;

/**
 * These callback classes are nested in the interface, which makes them implicitly public and
 * static.
 */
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
         * success tells a failed scan apart from one that returned frame data.
         */
        public abstract void onResult(byte[] frameData, boolean success);
    }

    public abstract class TextCallback {
        public abstract void onResult(String value);
        /**
         * onError gives a message in place of a result.
         */
        public abstract void onError(String message);
    }

    void requestText(String text, TextCallback callback);

    void setFrameCallback(BytesCallback callback);
    void scanFrame(BytesCallback callback);
    void stopScan();

    String getResult();
    void release();

    Bounds getCamera();
}

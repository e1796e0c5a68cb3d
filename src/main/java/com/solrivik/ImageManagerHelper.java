/*
 * Loads an image by Uri through Google Play services' ImageManager on the main thread and returns
 * it to native code as PNG bytes. The caller's identifier travels with the reply so the native
 * side can match it to its request. Each call creates its own ImageManager and listener.
 */
package com.solrivik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.images.ImageManager;

import java.io.ByteArrayOutputStream;

public class ImageManagerHelper {

    private static final String TAG = "ImageManagerHelper";
    
    public ImageManagerHelper() {
    }
    
    public static void loadBitmap (final Context fContext, final Uri fUri, final int fIdentifier) {
        // Run in uiThread
        Handler mainHandler = new Handler (Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                //try to load from google
                ImageManager imgManager = ImageManager.create(fContext);
                imgManager.loadImage(new ImageManager.OnImageLoadedListener() {
                    @Override
                    public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
                        byte[] bytes = null;
                        // When the callback delivers a placeholder instead of the requested image,
                        // or the drawable is not a BitmapDrawable, bytes stays null.
                        if (isRequestedDrawable) {
                            try {
                               BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                               Bitmap bitmap = bitmapDrawable.getBitmap();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument of 100 does not change
                                // the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                bytes = stream.toByteArray();
                            } catch (Exception ex) {
                                Log.d(TAG, "LoadImageFromGoogle after loading Exception = " + ex.toString());
                            }
                        }
                        // Runs on every callback, passing null on failure, through a fresh
                        // instance because the native method is an instance method.
                        new ImageManagerHelper().loadedImage (bytes, fIdentifier);
                    }
                }, fUri);
            } 
        };
        mainHandler.post(myRunnable);
    }

    // Implemented in native code; receives the PNG bytes, or null on failure
    private native void loadedImage(byte[] fData, int fIdentifier);
}

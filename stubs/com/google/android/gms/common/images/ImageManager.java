package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

/**
 * Stand-in for Google Play services' ImageManager: opens the Uri through the ContentResolver,
 * decodes it and answers on the main thread with the drawable, or null and false.
 */
public class ImageManager {

    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context.getApplicationContext());
    }

    public void loadImage(final OnImageLoadedListener listener, final Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        }
        final Drawable drawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        new Handler(Looper.getMainLooper()).post(() -> listener.onImageLoaded(uri, drawable, drawable != null));
    }

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }
}

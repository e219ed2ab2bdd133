package com.tortevo.mobile;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/** Makes the image at a URL the wallpaper, on the calling thread (a Cordova pool thread). */
public class SetWallpaperTask {
    static final String TAG = "SetWallpaperTask";

    private final Context context;

    public SetWallpaperTask(Context context) {
        this.context = context;
    }

    public void execute(String url) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                Log.e(TAG, "not an image: " + url);
                return;
            }
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (Exception e) {
            // The wallpaper stays as it was.
            Log.e(TAG, "setWallpaper failed, url:" + url, e);
        }
    }
}

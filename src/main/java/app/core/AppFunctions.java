package app.core;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.Logger;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AppFunctions {
    private AppFunctions() {
    }

    public static Logger logger() {
        return Logger.get();
    }

    /**
     * Reads the wallpaper's image, crops its centre to widthToHeight (whole image when the ratio is
     * not a positive number) and sets it for the WallpaperManager flags in which (1 home, 2 lock);
     * callback gets the info and whether it was set. mask is the caller's default-argument mask.
     */
    public static Object applyWallpaper(Context context, WallpaperInfo info, int which, float widthToHeight,
            Function2<WallpaperInfo, Boolean, Unit> callback, Continuation<?> continuation, int mask) {
        boolean success = false;
        try (InputStream in = context.getContentResolver().openInputStream(info.imageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                WallpaperManager.getInstance(context).setBitmap(cropToRatio(bitmap, widthToHeight), null, true, which);
                success = true;
            }
        } catch (IOException | SecurityException e) {
            android.util.Log.w("wallpaper", e);
        }
        callback.invoke(info, success);
        return Unit.INSTANCE;
    }

    static Bitmap cropToRatio(Bitmap bitmap, float widthToHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (!(widthToHeight > 0f) || Float.isInfinite(widthToHeight)) {
            return bitmap;
        }
        int cropW = Math.min(w, Math.round(h * widthToHeight));
        int cropH = Math.min(h, Math.round(cropW / widthToHeight));
        if (cropW <= 0 || cropH <= 0 || (cropW == w && cropH == h)) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }
}

/*
 * Lists the collection's wallpapers as full-width image cells. The constructor first makes sure
 * the three placeholder rows exist in the wallpaper table, then reads every row in entity_id order
 * into wallpapers, turning each into the URI its image is read from. Binding decodes that image at
 * reduced size; a tap hands the wallpaper to the activity's controller and closes the screen once
 * applying succeeds.
 */
package dralalio.launcher.theming.wallpapers;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.ItemViewHolder;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers of the collection (the saved wallpaper rows; the plain placeholders are added as
 * rows of the resource type when missing); a tap on one applies it.
 */
public final class WallpaperCollectionAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public static final String TYPE_RESOURCE = "resource";
    public static final int[] PLACEHOLDERS = {R.drawable.wallpaper_placeholder_blue, R.drawable.wallpaper_placeholder_green, R.drawable.wallpaper_placeholder_grey};
    public final WallpaperCollectionActivity activity;
    public final List<WallpaperInfo> wallpapers = new ArrayList<>();

    public WallpaperCollectionAdapter(WallpaperCollectionActivity activity) {
        this.activity = activity;
        SupportSQLiteDatabase database = Database.get(activity).getOpenHelper().getWritableDatabase();
        for (int resource : PLACEHOLDERS) {
            // INSERT OR IGNORE skips a row that breaks a uniqueness constraint instead of failing,
            // so placeholders already stored do not stop the screen from opening; the id is the
            // resource's entry name, such as wallpaper_placeholder_blue.
            database.execSQL("INSERT OR IGNORE INTO wallpaper (id, type, data, resource_id) VALUES (?, ?, ?, ?)",
                    new Object[]{activity.getResources().getResourceEntryName(resource), TYPE_RESOURCE, "", resource});
        }
        // Columns are read by index: 0 id, 1 data, 2 type, 3 resource_id.
        try (Cursor cursor = database.query("SELECT id, data, type, resource_id FROM wallpaper ORDER BY entity_id")) {
            while (cursor.moveToNext()) {
                Uri image = TYPE_RESOURCE.equals(cursor.getString(2))
                        ? Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + activity.getPackageName() + "/" + cursor.getInt(3))
                        : Uri.parse(cursor.getString(1));
                this.wallpapers.add(new WallpaperInfo(cursor.getString(0), image));
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is a third of the parent's width scaled by 16/9 in integer steps: a 1080 px
        // parent gives 1080/3 = 360, then 360*16/9 = 640.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3 * 16 / 9));
        return new ItemViewHolder(image);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        WallpaperInfo info = this.wallpapers.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, a sixteenth of the pixels.
        options.inSampleSize = 4;
        // A stream that cannot be opened or read clears the image, so a recycled cell does not
        // keep showing the previous wallpaper.
        try (InputStream in = this.activity.getContentResolver().openInputStream(info.imageUri)) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in, null, options));
        } catch (IOException | SecurityException e) {
            ((ImageView) holder.itemView).setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(v -> this.activity.controller.apply(info, (applied, success) -> {
            // A failed apply leaves the collection open.
            if (success) {
                this.activity.finish();
            }
        }));
    }

    @Override
    public final int getItemCount() {
        return this.wallpapers.size();
    }
}

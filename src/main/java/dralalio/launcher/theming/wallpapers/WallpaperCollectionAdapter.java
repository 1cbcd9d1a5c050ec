package dralalio.launcher.theming.wallpapers;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemViewHolder;

import dralalio.launcher.savesystem.Database;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The wallpapers of the collection (the saved wallpaper rows); a tap on one applies it. */
public final class WallpaperCollectionAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final WallpaperCollectionActivity activity;
    public final List<WallpaperInfo> wallpapers = new ArrayList<>();

    public WallpaperCollectionAdapter(WallpaperCollectionActivity activity) {
        this.activity = activity;
        try (Cursor cursor = Database.get(activity).getOpenHelper().getReadableDatabase().query("SELECT id, data FROM wallpaper ORDER BY entity_id")) {
            while (cursor.moveToNext()) {
                this.wallpapers.add(new WallpaperInfo(cursor.getString(0), Uri.parse(cursor.getString(1))));
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3 * 16 / 9));
        return new ItemViewHolder(image);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        WallpaperInfo info = this.wallpapers.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        try (InputStream in = this.activity.getContentResolver().openInputStream(info.imageUri)) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in, null, options));
        } catch (IOException | SecurityException e) {
            ((ImageView) holder.itemView).setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(v -> this.activity.controller.apply(info, (applied, success) -> {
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

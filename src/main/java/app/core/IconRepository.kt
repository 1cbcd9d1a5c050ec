package app.core

/** The icon packs' icons. */
import android.content.Context

interface IconRepository : IconMapper {
    /** The icon drawable of a pack config (or picker entry) in a shape. */
    suspend fun pickIconDrawable(context: Context, config: Any, shape: IconShape): Any
}

package app.core

import android.content.Context
import android.graphics.BitmapFactory
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.withContext

internal class IconSaveCoroutine(
    private val host: IconSource,
    private val context: Context,
) {
    suspend fun run(): IconSaveResult {
        val icons = host.source.loadIcons()
        // Locale.US keeps the folder name's digits ASCII, and one timestamp is taken per run, so
        // every icon from this run lands in the same folder.
        val timestamp = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(System.currentTimeMillis())
        val targetPath = ExceptionFactory.joinPath("Pictures/AppIcons/", timestamp)
        val saveImages = FlagConstants.saveImages
        val saved = IntCounter()
        val skipped = IntCounter()

        for (icon in icons) {
            val iconBytes = icon.iconBytes
            // Empty or undecodable icon data counts as skipped rather than ending the run.
            if (iconBytes.isEmpty()) {
                skipped.value++
                continue
            }

            // decodeByteArray returns null for bytes it cannot decode.
            val bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size)
            if (bitmap == null) {
                skipped.value++
                continue
            }

            // The bitmap is released whether the save succeeds or throws.
            try {
                val replaced = IconSource.Companion.pattern.matcher(icon.name).replaceAll("_")
                val truncated = StringUtils.truncate(50, StringUtils.replaceChar(replaced, '_'))
                val fileName = "$truncated-${icon.suffix}.png"
                withContext(
                    IoContextKey.key,
                    SaveImageRequest(
                        context = context,
                        fileName = fileName,
                        mediaType = MediaType.PICTURES,
                        directoryPath = targetPath,
                        mimeType = "image/png",
                        request = BitmapRequest(bitmap = bitmap),
                    ),
                )
                // Counted only once the save returns; an exception leaves run without any result.
                saved.value++
            } finally {
                bitmap.recycle()
            }
        }

        return IconSaveResult(saved.value, skipped.value)
    }
}

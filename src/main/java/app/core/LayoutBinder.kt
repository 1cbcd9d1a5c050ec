package app.core

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R

/** Binds a dialog layout; kind 18 is the preview carousel, a horizontal list on [adapter]. */
class LayoutBinder(private val kind: Int, private val adapter: RecyclerView.Adapter<*>, private val themeProvider: ThemeProvider) : (View) -> Unit {
    override fun invoke(view: View) {
        val carousel = view.requireViewById<RecyclerView>(R.id.carousel)
        carousel.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        carousel.adapter = adapter
        (adapter as? IconAdapter)?.reload(view.context)
    }
}

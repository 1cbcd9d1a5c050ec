package app.core

import android.widget.TextView

/** The pro offer's view: the countdown text. */
class OfferViewHolder(@JvmField val countdownView: TextView)

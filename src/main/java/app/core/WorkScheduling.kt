package app.core

import androidx.work.Data

/** Input of a report worker: the report format version and how many days after install it applies. */
fun WorkInput(version: Int, maxAgeDays: Int): Data =
    Data.Builder().putInt("version", version).putInt("max_age_days", maxAgeDays).build()

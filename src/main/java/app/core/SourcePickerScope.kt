package app.core

/** A source picker sheet being filled, with its state. */
class SourcePickerScope(val sheet: OptionSheet, val state: ItemState)

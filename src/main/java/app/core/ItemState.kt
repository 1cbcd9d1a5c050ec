package app.core

/** A source picker's state: the selected source and the shape selection shown with it. */
class ItemState(@JvmField var selected: IconSource?, val selection: IconSelection?)

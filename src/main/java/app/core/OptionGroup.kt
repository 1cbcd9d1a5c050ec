package app.core

/** A group of sheet options; in a single-choice group picking one option unselects the others. */
class OptionGroup(val singleChoice: Boolean, val minSelected: Int)

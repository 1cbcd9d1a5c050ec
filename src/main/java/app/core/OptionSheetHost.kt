package app.core

/** Shows option sheets. */
interface OptionSheetHost

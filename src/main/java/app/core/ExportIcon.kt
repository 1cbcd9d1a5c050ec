package app.core

/** One icon to export: a name, a suffix keeping file names apart, and the PNG bytes. */
class ExportIcon(val name: String, val suffix: String, val iconBytes: ByteArray)

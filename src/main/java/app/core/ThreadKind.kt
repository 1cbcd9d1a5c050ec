package app.core

/** Pass of a pointer event through the node tree. */
enum class ThreadKind { Initial, Main, Final }

package app.core

/** Pointer event; code 4 is enter and 5 is exit. */
class LifecycleEvent(val code: Int)

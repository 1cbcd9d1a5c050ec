package app.core

/** Something that becomes ready once; await resumes the continuation then. */
interface ReadinessSignal {
    fun await(continuation: Any?): Any?
}

package app.core

/** Takes values one at a time; send resumes the continuation when the value is taken. */
interface ValueSink {
    fun send(value: Any?, continuation: Any?): Any?
}

package app.core

object ResultChecker {
    /** Throws the failure a resumed value carries. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result<*>) value.getOrThrow() else Result.success(value).getOrThrow()
    }
}

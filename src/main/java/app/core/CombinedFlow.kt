package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Runs the transform on the latest values of both flows. */
class CombinedFlow(first: Flow<Any?>, second: Flow<Any?>, transform: suspend (Any?, Any?) -> Unit, kind: Int) :
    Flow<Unit> by combine(first, second, transform)

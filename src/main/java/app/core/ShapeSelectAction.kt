package app.core

/** Picking a shape option: stores the shape and reloads the previews. */
class ShapeSelectAction(
    private val selection: IconSelection,
    private val shape: IconShape,
    private val previews: AdapterCallback,
) : suspend (AppContextProvider) -> Unit {
    override suspend fun invoke(contextProvider: AppContextProvider) {
        selection.value = shape
        previews(contextProvider)
    }
}

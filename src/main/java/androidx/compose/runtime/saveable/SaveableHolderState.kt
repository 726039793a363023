package androidx.compose.runtime.saveable

/**
 * runtime-saveable's private SaveableHolder (rememberSaveable's registration): e = saver, f = registry, g = key,
 * h = value, i = inputs, j = the registry entry; d() registers the value provider.
 */
class SaveableHolderState(
    @JvmField var e: Saver<Any?, Any>,
    @JvmField var f: SaveableStateRegistry?,
    @JvmField var g: String,
    @JvmField var h: Any?,
    @JvmField var i: Array<Any?>
) {
    @JvmField var j: SaveableStateRegistry.Entry? = null

    private val valueProvider: () -> Any? = {
        with(e) { SaverScope { f?.canBeSaved(it) ?: true }.save(requireNotNull(h) { "Value should be initialized" }) }
    }

    fun d() {
        val registry = f
        require(j == null) { "entry($j) is not null" }
        if (registry != null) {
            val value = valueProvider()
            require(value == null || registry.canBeSaved(value)) { "$value cannot be saved using the current SaveableStateRegistry" }
            j = registry.registerProvider(g, valueProvider)
        }
    }
}

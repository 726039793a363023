/*
 * Holds one saveable registration's inputs and registers a value provider with the registry,
 * keeping the returned entry.
 */
package androidx.compose.runtime.saveable

/**
 * runtime-saveable's private SaveableHolder (rememberSaveable's registration): its saver, registry, key, value,
 * inputs and registry entry; register() registers the value provider.
 */
class SaveableHolderState(
    @JvmField var saver: Saver<Any?, Any>,
    @JvmField var registry: SaveableStateRegistry?,
    @JvmField var key: String,
    @JvmField var value: Any?,
    @JvmField var inputs: Array<Any?>
) {
    /**
     * Null until register() runs with a registry, and a second register() fails while it is set.
     */
    @JvmField var entry: SaveableStateRegistry.Entry? = null

    /**
     * Saves value through saver, using a scope that asks the registry whether a value can be
     * saved, or allows everything when there is no registry. A null value throws.
     */
    private val valueProvider: () -> Any? = {
        with(saver) { SaverScope { registry?.canBeSaved(it) ?: true }.save(requireNotNull(value) { "Value should be initialized" }) }
    }

    fun register() {
        val registry = registry
        require(entry == null) { "entry($entry) is not null" }
        // With no registry nothing is registered and entry stays null.
        if (registry != null) {
            // Saving once up front makes an unsavable value fail at registration.
            val value = valueProvider()
            require(value == null || registry.canBeSaved(value)) { "$value cannot be saved using the current SaveableStateRegistry" }
            entry = registry.registerProvider(key, valueProvider)
        }
    }
}

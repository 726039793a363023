package app.scope;

/** kotlinx.coroutines' CoroutineScope. */
public interface BoundScope extends kotlinx.coroutines.CoroutineScope {
}

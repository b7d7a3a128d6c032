package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adds nothing to CoroutineScope and only gives it this type.
 */
public interface AppCoroutineScope extends CoroutineScope {
}

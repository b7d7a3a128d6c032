/*
 * Coroutine context element that is handed a Throwable; implementations may raise reflective
 * access or invocation exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element
{
    void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException;
}

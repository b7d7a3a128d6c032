package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Context element that receives exceptions. Implementations may throw reflection exceptions, which
 * callers must handle.
 */
public interface ExceptionHandler extends CoroutineContextElement
{
    void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException;
}

/*
 * Records which declaring class each method is registered under. The key is the method name, '>'
 * and the class name, built in one StringBuilder that is reused on every call.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class MethodRegistry {
    public Class cachedClass;
    public boolean initialized;
    public final ArrayList entries = new ArrayList();
    public final HashMap classMethods = new HashMap();
    public final HashMap methodsByKey = new HashMap();
    public final StringBuilder keyBuilder = new StringBuilder(128);

    public final boolean putMethod(Class cls, Method method) {
        StringBuilder sb = this.keyBuilder;
        sb.setLength(0);
        sb.append(method.getName()).append('>').append(cls.getName());
        String key = sb.toString();
        Class<?> declaringClass = method.getDeclaringClass();
        HashMap methodsByKey = this.methodsByKey;
        Class previous = (Class) methodsByKey.put(key, declaringClass);
        // True when the key is new, or when the previous class is the new declaring class or one
        // of its supertypes. Example: after Base, putting Sub returns true and keeps Sub; putting
        // Base again then returns false.
        if (previous == null || previous.isAssignableFrom(declaringClass)) {
            return true;
        }
        // Keep the more specific class registered for this key
        methodsByKey.put(key, previous);
        return false;
    }
}

package unnamed;

/**
 * Declaring class named as the owner of a ReflectiveFunction reference.
 */
public final class LambdaOwnerClass {
}

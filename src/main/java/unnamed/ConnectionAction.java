package unnamed;

/**
 * An hm whose invoke takes no arguments and returns an Object.
 */
public interface ConnectionAction extends hm {
    Object invoke();
}

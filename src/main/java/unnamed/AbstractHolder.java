package unnamed;

/**
 * Base of BaseConstants; it declares nothing itself.
 */
public abstract class AbstractHolder {
}

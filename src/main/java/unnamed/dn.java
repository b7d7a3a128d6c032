package unnamed;

/**
 * A yes/no test: d tests an input, e answers without one.
 */
public interface dn {
    boolean d(c70 input);

    boolean e();
}

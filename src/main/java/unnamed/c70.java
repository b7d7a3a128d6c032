package unnamed;

/**
 * Input of dn.d.
 */
public interface c70 {
}

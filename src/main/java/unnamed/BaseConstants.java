/*
 * Abstract holder base that adds one constant, DEFAULT_MODE, set to 0.
 */
package unnamed;

public abstract class BaseConstants extends AbstractHolder {
    public static final int DEFAULT_MODE = 0;
}

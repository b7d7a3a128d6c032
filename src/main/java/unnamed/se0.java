package unnamed;

/**
 * The single "no value" result that fold steps such as ElementCollector pass on and return.
 */
public final class se0 {
    public static final se0 a = new se0();

    private se0() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

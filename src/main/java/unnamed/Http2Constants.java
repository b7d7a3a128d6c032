package unnamed;

import java.util.logging.Logger;

public abstract class Http2Constants {
    /**
     * Zero means no flags are set.
     */
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        // Creates the class logger; the instance is not kept.
        Logger.getLogger(Http2Constants.class.getName());
    }
}

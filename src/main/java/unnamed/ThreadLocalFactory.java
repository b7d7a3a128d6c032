/*
 * ThreadLocal whose initial value for each thread depends on kind: an HTTP date formatter, an okio
 * Buffer, a Random, or an empty HashMap.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import okio.Buffer;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // SimpleDateFormat is not thread-safe, so each thread gets its own; strict
                // parsing, US day and month names and the GMT zone keep the format fixed whatever
                // the device locale.
                DateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
                return simpleDateFormat;
            case 1:
                return new Buffer();
            case 2:
                return new Random();
            default:
                return new HashMap();
        }
    }
}

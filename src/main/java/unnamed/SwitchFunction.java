package unnamed;

import com.welbevel.cangjingge.base.util.markdown.CitationPlugin;

import java.io.IOException;
import java.util.TimeZone;

/**
 * One invokable serves several callbacks: hash picks the branch, and target must have the type
 * that branch casts to.
 */
public final class SwitchFunction implements Invokable {
    public final int hash;
    public final Object target;

    public SwitchFunction(int hash, Object target) {
        this.hash = hash;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int hash = this.hash;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (hash) {
            case 0:
                // The collection prints a placeholder for itself, so a collection that contains
                // itself does not recurse.
                return p1 == (BaseCollection) target ? "(this Collection)" : String.valueOf(p1);
            case 1:
                return CitationPlugin.onCitationClick((CitationPlugin) target, (String) p1);
            case 2: {
                IOExceptionHandlerState state = (IOExceptionHandlerState) target;
                Checks.checkNotNullParameter((IOException) p1, "it");
                // loads the shared UTC time zone
                TimeZone utc = HttpUtils.UTC;
                // The exception is only recorded as a flag and is not kept.
                state.hasIoError = true;
                return unit;
            }
            case 3: {
                ExceptionStateHolder holder = (ExceptionStateHolder) target;
                IOException e = (IOException) p1;
                holder.hasIoError = true;
                return unit;
            }
            default:
                // Every unmatched hash ends here, so target must be an IndexLookup.
                return ((IndexLookup) target).lookup((Integer) p1);
        }
    }
}

package unnamed;

import com.welbevel.cangjingge.base.util.markdown.CitationPlugin;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

/**
 * One invokable serves several callbacks: kind picks the branch, and target must have the type
 * that branch casts to.
 */
public final class SwitchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The collection prints a placeholder for itself, so a collection that contains
                // itself does not recurse.
                return p1 == (AbstractCollection) target ? "(this Collection)" : String.valueOf(p1);
            case 1:
                return CitationPlugin.invokeCitationClick((CitationPlugin) target, (String) p1);
            default:
                // Every unmatched kind ends here, so target must be an IndexLookup.
                return ((IndexLookup) target).lookup((Integer) p1);
        }
    }
}

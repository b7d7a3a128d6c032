/*
 * Supplies new empty collections through a zero-argument Kotlin function, picking the kind by
 * type: 0 and 1 give an ArrayList, 2 a SparseIntArray, and any other value a SparseArray. Every
 * call builds a fresh instance, so the four shared constants can be reused.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

public final class CollectionFactory extends Lambda implements Function0 {
    public static final CollectionFactory ARRAY_LIST;
    public static final CollectionFactory ARRAY_LIST_ALT;
    public static final CollectionFactory SPARSE_ARRAY;
    public static final CollectionFactory SPARSE_INT_ARRAY;
    public final int type;

    static {
        // The first argument is the Lambda arity, 0 because invoke takes no arguments.
        ARRAY_LIST = new CollectionFactory(0, 0);
        ARRAY_LIST_ALT = new CollectionFactory(0, 1);
        SPARSE_INT_ARRAY = new CollectionFactory(0, 2);
        SPARSE_ARRAY = new CollectionFactory(0, 3);
    }

    public CollectionFactory(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        if (type != 0) {
            // Traced: type 1 fails the first test and gets an ArrayList, type 2 passes it and gets
            // a SparseIntArray, and type 3 gets a SparseArray.
            return type != 1 ? type != 2 ? new SparseArray() : new SparseIntArray() : new ArrayList();
        }
        return new ArrayList();
    }
}

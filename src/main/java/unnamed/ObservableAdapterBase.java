/*
 * Gives subclasses one shared DataSetObservable for registering data-set observers and notifying
 * them.
 */
package unnamed;

import android.database.DataSetObservable;

public abstract class ObservableAdapterBase {
   public final DataSetObservable dataSetObservable = new DataSetObservable();
}

/*
 * Looks up the activity only on invoke, so it may be created early; used with
 * ViewModelFactoryProducer, both the store and the factory come from the activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Producer for a view model lazy (activityViewModels style): returns the host activity's view model store, so the view model is shared with the activity and its other fragments.
 */
public final class ViewModelStoreProducer implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws if the fragment is not attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}

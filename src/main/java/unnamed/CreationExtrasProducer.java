/*
 * Function0 used as a creation-extras producer. Each call goes through the fragment to its
 * activity, so the extras come from the activity rather than the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Producer for a view model lazy (activityViewModels style): returns the host activity's default creation extras.
 */
public final class CreationExtrasProducer implements Function0<CreationExtras> {
    public final Fragment fragment;

    public CreationExtrasProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // requireActivity throws if the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

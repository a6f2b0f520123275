/*
 * A no-argument function whose integer variant chooses the source of a view model store. Variant 0
 * reads the store from a Fragment target, and every other variant reads it from a StoreOwner
 * target.
 */
package app.viewmodel2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import ke.a_2;

import le.k_2;

import owner.StoreOwner;

public final class FragmentStoreProvider extends k_2 implements a_2 {

    public final int variant;
    public final Object target;

    public FragmentStoreProvider(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        // The target is cast to the type its variant expects; a variant of 0 with a target that is
        // not a Fragment throws ClassCastException.
        switch (variant) {
            case 0:
                m0_2 viewModelStore = ((Fragment) target).getViewModelStore();
                le.i_2.e(viewModelStore, "getViewModelStore(...)");
                return viewModelStore;
            default:
                // Every non-zero value takes this branch, not just 1.
                return ((StoreOwner) target).getStore();
        }
    }
}

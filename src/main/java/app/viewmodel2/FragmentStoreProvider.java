package app.viewmodel2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import owner.StoreOwner;

public final class FragmentStoreProvider extends Lambda implements Function0 {

    /**
     * 0 means target is a Fragment. Any other value means target is a StoreOwner.
     */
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
        // A target that does not match its variant throws ClassCastException here.
        switch (variant) {
            case 0:
                ViewModelStore viewModelStore = ((Fragment) target).getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "getViewModelStore(...)");
                return viewModelStore;
            default:
                return ((StoreOwner) target).getStore();
        }
    }
}

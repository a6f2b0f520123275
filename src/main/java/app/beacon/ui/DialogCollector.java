package app.beacon.ui;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListFragment$observeViews$2$9", f = "ResourceListFragment.kt", l = {}, m = "invokeSuspend")
public final class DialogCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean copy;
    public final ResourceListFragment fragment;

    public DialogCollector(ResourceListFragment object, kotlin.coroutines.Continuation<? super DialogCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = object;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        DialogCollector copy = new DialogCollector(this.fragment, (kotlin.coroutines.Continuation) completion);
        copy.copy = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.copy) {
            int i = ResourceListFragment.DEFAULT_POSITION;
            ResourceListFragment fragment = this.fragment;
            kotlin.Lazy lazy = fragment.confirmDialog;
            // The isShowing check stops repeated true values from showing the dialog again or
            // setting the flag again.
            if (!((androidx.appcompat.app.AlertDialog) lazy.getValue()).isShowing()) {
                ((androidx.appcompat.app.AlertDialog) lazy.getValue()).show();
                // Set only when this collector has just shown the dialog.
                fragment.getViewModel().isMenuVisible.setValue(Boolean.TRUE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation) obj;
        return ((DialogCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}

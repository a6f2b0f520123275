/*
 * Lets one Kotlin Function1 stand in for three callback types: a Play services task success
 * listener, an RxJava Consumer and a Google Maps marker click listener. Each callback first fails
 * if function is null, then passes its single argument straight to function. Only onMarkerClick
 * uses the result, which it reads as a Boolean.
 */
package app.ui.clicks;

import de.mimetro.active.network.mqtt.MqttService;

import app.fieldlist.FieldSearchFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.map.filter.MapFilterFragment;

/**
 * Adapts a Kotlin function to several callback interfaces; the kind identifies the call site.
 */
public final class ConsumerAdapter implements com.google.android.gms.tasks.OnSuccessListener, io.reactivex.functions.Consumer, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    /**
     * Read only by accept, and onSuccess and onMarkerClick ignore it. Every kind, listed or not, invokes function the
     * same way.
     */
    public final int kind;
    public final Function1 function;

    /**
     * Takes function first and kind second, the reverse of the field order. The same instance can
     * be registered with any of the three interfaces.
     */
    public ConsumerAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * RxJava calls this for each emitted item, and whatever function returns is discarded.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                // checkNotNullParameter throws a NullPointerException when function is null, so a
                // missing function shows up at the first callback rather than at construction.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 3:
                int mapFilterValue = MapFilterFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                int fieldSearchValue = FieldSearchFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 5:
                int mqttValue = MqttService.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }

    /**
     * Receives a task's result on success and discards function's return value, since this
     * listener has nothing to report back.
     */
    @Override
    public final void onSuccess(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Returning true tells the map the click was consumed, so its default marker behavior, such as
     * opening the info window, is skipped. Returning false lets that behavior run.
     */
    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker value) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // function must return a Boolean. Any other type throws a ClassCastException, and a null
        // result throws a NullPointerException on unboxing.
        return ((Boolean) function1.invoke(value)).booleanValue();
    }
}

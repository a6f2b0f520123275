/*
 * Adapts one Kotlin Function1 to RxJava's Consumer and Function interfaces, so a single class can
 * serve many subscribe and map call sites. The kind fixed at construction picks a branch in both
 * methods. In accept, every branch just invokes the handler with the value. In apply, each branch
 * casts the handler's result to the type that kind expects and returns it. A handler that returns
 * the wrong type for its kind fails with ClassCastException inside the stream, not when the object
 * is built.
 */
package app.startup;

import app.beacons.BeaconListFragment;

import app.beacon3.LocationMode;

import app.location.LocationWatcher;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import core.model.Beacon2;
import core.model.DeviceSnapshot;

import de.mimetro.active.ActiveApp;
import de.mimetro.active.network.mqtt.MqttService;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

import kotlin.Pair;

public final class DispatchingMapper implements Consumer, Function {
    /**
     * Shared by accept and apply, so an instance used in both roles needs a kind whose cast in
     * apply fits the handler's return type.
     */
    public final int kind;
    /**
     * Must be non-null; every branch checks it before invoking and fails otherwise.
     */
    public final Function1 handler;

    /**
     * Arguments are taken as handler, then kind.
     */
    public DispatchingMapper(Function1 handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        Function1 handler = this.handler;
        // Kinds 0, 1 and 3 first read a static member of another class, which initializes that
        // class if it has not been initialized yet. All other kinds, including unlisted ones, just
        // invoke the handler.
        switch (i) {
            case 0:
                ActiveApp.InstanceHolder instanceHolder = ActiveApp.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 1:
                BeaconListFragment.Companion companion = BeaconListFragment.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 3:
                int i2 = MqttService.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        int i = this.kind;
        Function1 handler = this.handler;
        // The casts only check the result: the method returns Object either way, and a null result
        // passes every cast.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                // Kinds 0, 5, 8, 9, 12 and 16 all expect a List. The cast is to the raw type, so
                // element types are not checked here.
                return (List) handler.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (DeviceSnapshot) handler.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (LocationMode) handler.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                // Kinds 3 and 19 expect a Boolean; for example, a handler that returns the string
                // "true" for kind 3 throws ClassCastException at this cast.
                return (Boolean) handler.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (LocationWatcher) handler.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (List) handler.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                // Kind 6 expects core.model.Beacon2 and kind 15 expects app.beacon3.Beacon2. These
                // are two distinct types with the same simple name, so swapping the kinds breaks
                // both call sites.
                return (Beacon2) handler.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                // Kinds 7, 14 and 20 and every unlisted kind expect a SingleSource. Kinds 11 and
                // 17 expect an ObservableSource, kind 13 a Publisher and kind 21 a
                // CompletableSource.
                return (SingleSource) handler.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (List) handler.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (List) handler.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                // Kinds 10 and 18 expect a Kotlin Pair; its component types are not checked.
                return (Pair) handler.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (ObservableSource) handler.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (List) handler.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (org.reactivestreams.Publisher) handler.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (SingleSource) handler.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (app.beacon3.Beacon2) handler.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (List) handler.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (ObservableSource) handler.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (Pair) handler.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (Boolean) handler.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (SingleSource) handler.invoke(obj);
            case 21:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (io.reactivex.CompletableSource) handler.invoke(obj);
            // Any kind without its own case, including values above 21, expects SingleSource.
            default:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                return (SingleSource) handler.invoke(obj);
        }
    }
}

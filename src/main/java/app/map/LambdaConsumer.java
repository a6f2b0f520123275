/*
 * Adapts one Kotlin function to both an RxJava Consumer and a Google Maps marker-click listener,
 * passing it the received value or the clicked marker.
 */
package app.map;

public final class LambdaConsumer implements io.reactivex.functions.Consumer,
        com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public LambdaConsumer(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker circle) {
        // The function must return a non-null Boolean, or the cast and unboxing throw; returning
        // true tells the map that the click is handled.
        return (Boolean) callback.invoke(circle);
    }

    @Override
    public final void accept(Object object) {
        switch(kind) {
            case 0: callback.invoke(object); return;
        }
        callback.invoke(object);
    }
}

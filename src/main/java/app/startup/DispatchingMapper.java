package app.startup;

import app.beacon.select.BeaconListFragment;

import app.beacon3.LocationMode;

import app.location.LocationWatcher;

import ad.e_2;
import ad.j_2;

import core.model.Beacon2;
import core.model.DeviceSnapshot;

import de.mimetro.active.ActiveApp;
import de.mimetro.active.network.mqtt.MqttService;

import java.util.List;

import ke.l;

import le.i_2;

import wc.q_2;
import wc.x_2;

import xd.h_2;

/**
 * The same kind value selects the static member read in accept and the result type enforced in
 * apply. Callers must build each instance with the kind matching the interface use they need.
 */
public final class DispatchingMapper implements e_2, j_2 {
    public final int kind;
    public final l handler;

    public DispatchingMapper(l handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // ad.e_2
    public void accept(Object obj) {
        int i = this.kind;
        l handler = this.handler;
        // Every kind, including values above 10 and negative ones, hands obj unchanged to
        // handler.m and discards the return value.
        switch (i) {
            case 0:
                ActiveApp.InstanceHolder instanceHolder = ActiveApp.Companion;
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 1:
                BeaconListFragment.Companion companion = BeaconListFragment.Companion;
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 2:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 3:
                int i2 = MqttService.INITIAL_VALUE;
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 4:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 5:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 6:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 7:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 8:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 9:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 10:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            default:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
        }
    }

    @Override // ad.j_2
    public Object apply(Object obj) {
        int i = this.kind;
        l handler = this.handler;
        // Each kind casts the handler's result to the type its caller expects. A result of another
        // type throws ClassCastException here rather than further downstream. A null result passes
        // any of these casts.
        switch (i) {
            case 0:
                i_2.f(handler, "$tmp0");
                // The List casts do not check element types. A list holding the wrong elements
                // passes here and fails only when an element is read.
                return (List) handler.m(obj);
            case 1:
                i_2.f(handler, "$tmp0");
                return (DeviceSnapshot) handler.m(obj);
            case 2:
                i_2.f(handler, "$tmp0");
                return (LocationMode) handler.m(obj);
            case 3:
                i_2.f(handler, "$tmp0");
                return (Boolean) handler.m(obj);
            case 4:
                i_2.f(handler, "$tmp0");
                return (LocationWatcher) handler.m(obj);
            case 5:
                i_2.f(handler, "$tmp0");
                return (List) handler.m(obj);
            case 6:
                i_2.f(handler, "$tmp0");
                return (Beacon2) handler.m(obj);
            case 7:
                i_2.f(handler, "$tmp0");
                return (x_2) handler.m(obj);
            case 8:
                i_2.f(handler, "$tmp0");
                return (List) handler.m(obj);
            case 9:
                i_2.f(handler, "$tmp0");
                return (List) handler.m(obj);
            case 10:
                i_2.f(handler, "$tmp0");
                return (h_2) handler.m(obj);
            case 11:
                i_2.f(handler, "$tmp0");
                return (q_2) handler.m(obj);
            case 12:
                i_2.f(handler, "$tmp0");
                return (List) handler.m(obj);
            case 13:
                i_2.f(handler, "$tmp0");
                return (ni.a_2) handler.m(obj);
            case 14:
                i_2.f(handler, "$tmp0");
                return (x_2) handler.m(obj);
            case 15:
                i_2.f(handler, "$tmp0");
                // This is the app.beacon3 Beacon2, not the core.model one that kind 6 returns. It
                // is fully qualified because both types share the name.
                return (app.beacon3.Beacon2) handler.m(obj);
            case 16:
                i_2.f(handler, "$tmp0");
                return (List) handler.m(obj);
            case 17:
                i_2.f(handler, "$tmp0");
                return (q_2) handler.m(obj);
            case 18:
                i_2.f(handler, "$tmp0");
                return (h_2) handler.m(obj);
            case 19:
                i_2.f(handler, "$tmp0");
                return (Boolean) handler.m(obj);
            case 20:
                i_2.f(handler, "$tmp0");
                return (x_2) handler.m(obj);
            case 21:
                i_2.f(handler, "$tmp0");
                return (wc.d_2) handler.m(obj);
            // Any kind without its own case, including values above 21, expects x_2.
            default:
                i_2.f(handler, "$tmp0");
                return (x_2) handler.m(obj);
        }
    }
}

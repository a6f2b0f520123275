/*
 * Builds the upload chain for the positions that the controller's mqttDao reads. BundleUploader
 * publishes the stored positions, and SyncErrorHandler supplies a Pair of an empty list and false
 * when that fails. SuccessFlagSelector tests each Pair's flag through PredicateAdapter, and
 * FirstMessageLoader acts on what passes.
 */
package app.sync;

import app.main.viewmodel.MappingFunction;

import app.startup.DispatchingMapper;

import app.viewmodel2.MappingAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceSyncFlow extends Lambda<Object> implements Function1<Object, Object> {
    public final MqttUploader controller;

    public DeviceSyncFlow(MqttUploader controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o) {
        MqttUploader controller = this.controller;
        // Reads the stored positions, publishes them and continues only with successful uploads.
        gd.q_2 stored = controller.mqttDao.read();
        gd.b0_2 upstream = new gd.b0_2<>(stored);
        BundleUploader uploader = new BundleUploader(controller);
        MappingFunction uploadFunction = new MappingFunction(uploader, 15);
        cd.b_2.c(Integer.MAX_VALUE, "maxConcurrency");
        gd.l uploads = new gd.l<>(upstream, uploadFunction);
        // SyncErrorHandler's result has the same Pair shape as BundleUploader's, so the success
        // filter below treats failed and finished uploads alike.
        SyncErrorHandler errorHandler = new SyncErrorHandler(controller);
        DispatchingMapper errorFunction = new DispatchingMapper(errorHandler, 17);
        gd.w_2 recovered = new gd.w_2<>(uploads, errorFunction);
        SuccessFlagSelector successFlag = SuccessFlagSelector.INSTANCE;
        PredicateAdapter successFilter = new PredicateAdapter(successFlag);
        gd.j_2 successful = new gd.j_2<>(recovered, successFilter);
        // FirstMessageLoader gets the Pair that passed the success filter, with the uploaded
        // timestamps as its first element.
        FirstMessageLoader loader = new FirstMessageLoader(controller);
        MappingAdapter loadFunction = new MappingAdapter(loader, 14);
        cd.b_2.c(Integer.MAX_VALUE, "maxConcurrency");
        return new gd.l<>(successful, loadFunction);
    }
}

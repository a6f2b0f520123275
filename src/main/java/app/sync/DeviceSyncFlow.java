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
        io.reactivex.Flowable stored = controller.mqttDao.read();
        io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest upstream = new io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest<>(stored);
        BundleUploader uploader = new BundleUploader(controller);
        MappingFunction uploadFunction = new MappingFunction(uploader, 15);
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        io.reactivex.internal.operators.flowable.FlowableFlatMapSingle uploads = new io.reactivex.internal.operators.flowable.FlowableFlatMapSingle<>(upstream, uploadFunction, false, Integer.MAX_VALUE);
        SyncErrorHandler errorHandler = new SyncErrorHandler(controller);
        DispatchingMapper errorFunction = new DispatchingMapper(errorHandler, 17);
        // Publishing errors become unsuccessful results here rather than ending the flow with an
        // error.
        io.reactivex.internal.operators.flowable.FlowableOnErrorNext recovered = new io.reactivex.internal.operators.flowable.FlowableOnErrorNext<>(uploads, errorFunction, false);
        SuccessFlagSelector successFlag = SuccessFlagSelector.INSTANCE;
        PredicateAdapter successFilter = new PredicateAdapter(successFlag);
        // Only pairs whose success flag is true reach the location load.
        io.reactivex.internal.operators.flowable.FlowableFilter successful = new io.reactivex.internal.operators.flowable.FlowableFilter<>(recovered, successFilter);
        FirstMessageLoader loader = new FirstMessageLoader(controller);
        MappingAdapter loadFunction = new MappingAdapter(loader, 14);
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        return new io.reactivex.internal.operators.flowable.FlowableFlatMapSingle<>(successful, loadFunction, false, Integer.MAX_VALUE);
    }
}

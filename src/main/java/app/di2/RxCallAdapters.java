// Retrofit call adapters for the RxJava 2 return types of the services (Single, Observable, Completable).
package app.di2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each subscription runs the call synchronously on the subscribing thread; a response outside
 * 2xx fails with HttpException, so callers can read its code.
 */
public final class RxCallAdapters extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            return new RxCallAdapter(Void.class, rawType);
        }
        if (rawType != Single.class && rawType != Observable.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        return new RxCallAdapter(getParameterUpperBound(0, (ParameterizedType) returnType), rawType);
    }

    static final class RxCallAdapter implements CallAdapter<Object, Object> {
        final Type responseType;
        final Class<?> rawType;

        RxCallAdapter(Type responseType, Class<?> rawType) {
            this.responseType = responseType;
            this.rawType = rawType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Object adapt(Call<Object> call) {
            if (rawType == Completable.class) {
                return Completable.fromCallable(() -> execute(call, false));
            }
            Single<Object> single = Single.fromCallable(() -> execute(call, true));
            return rawType == Observable.class ? single.toObservable() : single;
        }

        /** Runs a copy of the call, so every subscription sends its own request. */
        static Object execute(Call<Object> call, boolean needsBody) throws Exception {
            Response<Object> response = call.clone().execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            Object body = response.body();
            if (body == null && needsBody) {
                throw new NullPointerException("Response body of " + call.request().url() + " was null");
            }
            return body == null ? response : body;
        }
    }
}

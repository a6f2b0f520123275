/*
 * OkHttp interceptor that passes each request on unchanged. For a response with status 200, it
 * also writes the body text as UTF-8 to a file in the app's files directory, named by
 * CacheFiles.fileName from the request URL's encoded path. The body is copied through a peeked
 * source, so the caller still receives the full body. Any exception, including a failure while
 * writing the file, leaves intercept through rethrow.
 */
package app.di;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import kotlin.Unit;

public final class CacheInterceptor implements Interceptor {
    public final AppModule module;

    public CacheInterceptor(AppModule module) {
        this.module = module;
    }

    // Saves the body of every successful response to a file named after the request URL
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            // The cast assumes OkHttp hands in its RealInterceptorChain; any other Chain
            // implementation throws ClassCastException here.
            okhttp3.internal.http.RealInterceptorChain realChain = (okhttp3.internal.http.RealInterceptorChain) chain;

            Response response = realChain.proceed(realChain.request());
            // Only status 200 is cached exactly. Other 2xx codes, redirects and errors are
            // returned without touching any file.
            if (response.code() == 200) {

                ResponseBody body = response.body();
                kotlin.jvm.internal.Intrinsics.checkNotNull(body);

                // Copies the body from a peeked source so the returned response stays readable
                okio.BufferedSource peek = body.source().peek();
                okio.Buffer buffer = new okio.Buffer();
                // Requesting Long.MAX_VALUE bytes makes the peek source buffer the whole body, so
                // the buffer size read next is the body's full length.
                peek.request(Long.MAX_VALUE);
                long read;
                // The loop moves exactly that buffered length into buffer. A -1 before the count
                // reaches zero means the source ended early, which becomes an EOFException.
                for (long min = Math.min((long) Long.MAX_VALUE, peek.getBuffer().size()); min > 0; min -= read) {
                    read = peek.read(buffer, min);
                    if (read == -1) {
                        EOFException eOFException = new EOFException();
                        throw eOFException;
                    }
                }

                ResponseBody.Companion companion = ResponseBody.Companion;
                MediaType contentType = body.contentType();
                long j = buffer.size();
                companion.getClass();

                // string() decodes using the charset in the content type, defaulting to UTF-8,
                // while the file below is always written as UTF-8.
                String string = ResponseBody.Companion.create(buffer, contentType, j).string();
                File file = new File(this.module.context.getFilesDir(), app.network.CacheFiles.fileName(response.request().url().encodedPath()));
                Charset charset = kotlin.text.Charsets.UTF_8;

                // Opening a FileOutputStream truncates any existing file with that name, so each
                // new 200 response for a path replaces the earlier copy.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), charset);

                BufferedWriter bufferedWriter = (Object) outputStreamWriter instanceof BufferedWriter ? (BufferedWriter) (Object) outputStreamWriter : new BufferedWriter(outputStreamWriter, 8192);
                try {
                    bufferedWriter.write(string);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    // closeFinally closes the writer and, if closing also fails, adds that failure
                    // to the original error as suppressed before it is rethrown.
                    kotlin.io.CloseableKt.closeFinally(bufferedWriter, error);
                    throw error;
                }
                // On success the writer is closed with no pending error, which flushes the
                // buffered text to the file.
                kotlin.io.CloseableKt.closeFinally(bufferedWriter, null);
            }
            return response;
        } catch (Throwable e) {
            // Errors and runtime exceptions pass through unchanged as well. The returned
            // RuntimeException is never produced, because rethrow always throws.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

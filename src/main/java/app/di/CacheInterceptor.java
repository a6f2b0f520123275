package app.di;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import oh.e0_2;
import oh.f0_2;
import oh.u_2;
import oh.v_2;

import xd.o_2;

/**
 * Network interceptor that also writes each 200 response body to a file in the app's files
 * directory.
 */
public final class CacheInterceptor implements u_2 {
    public final AppModule module;

    public CacheInterceptor(AppModule module) {
        this.module = module;
    }

    // Saves the body of every successful response to a file named after the request URL
    @Override
    public final e0_2 intercept(u_2.a_2 chain) {
        try {
            th.f_2 realChain = (th.f_2) chain;

            // The request goes on unchanged; the response returned is the one the chain produced.
            e0_2 response = realChain.b(realChain.f);
            // Only status 200 is cached. Every other code, including other 2xx codes, passes
            // through without touching disk.
            if (response.x == 200) {

                f0_2 body = response.A;
                le.i_2.c(body);

                // Copies the body from a peeked source so the returned response stays readable
                bi.u_2 peek = body.source().peek();
                bi.f_2 buffer = new bi.f_2();
                peek.k(Long.MAX_VALUE);
                long read;
                // Copies exactly peek.t.u bytes. Running out of data early raises EOFException
                // instead of writing a truncated file.
                for (long min = Math.min((long) Long.MAX_VALUE, peek.t.u); min > 0; min -= read) {
                    read = peek.K(buffer, min);
                    if (read == -1) {
                        EOFException eOFException = new EOFException();
                        throw eOFException;
                    }
                }

                f0_2.b_2 companion = f0_2.Companion;
                v_2 contentType = body.contentType();
                long j = buffer.u;
                companion.getClass();

                // The whole body is held in memory as one String before it is written.
                String string = f0_2.b_2.a(buffer, contentType, j).string();
                // The file name comes from the request URL, so a later 200 for the same URL
                // replaces the earlier file.
                File file = new File(this.module.context.getFilesDir(), x2.c_2.w(response.u.b.b()));
                Charset charset = bh.a_2.b;

                // FileOutputStream without the append flag truncates any existing file.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), charset);

                // An OutputStreamWriter is never a BufferedWriter, so this always wraps it with an
                // 8192-char buffer.
                BufferedWriter bufferedWriter = (Object) outputStreamWriter instanceof BufferedWriter ? (BufferedWriter) (Object) outputStreamWriter : new BufferedWriter(outputStreamWriter, 8192);
                try {
                    bufferedWriter.write(string);
                    o_2 unit = o_2.a;
                } catch (Throwable error) {
                    x2.c_2.n(bufferedWriter, error);
                    throw error;
                }
                x2.c_2.n(bufferedWriter, null);
            }
            return response;
        } catch (Throwable e) {
            // Any failure, including an IOException from the file write, leaves here unchecked.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

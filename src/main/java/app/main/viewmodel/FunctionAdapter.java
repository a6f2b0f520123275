// The RxJava function adapter under the name the field repository uses.
package app.main.viewmodel;

import kotlin.jvm.functions.Function1;

/** app.lambdas.FunctionAdapter, imported by FieldRepository from this package. */
public final class FunctionAdapter extends app.lambdas.FunctionAdapter {
    public FunctionAdapter(Function1 function, int id) {
        super(function, id);
    }
}

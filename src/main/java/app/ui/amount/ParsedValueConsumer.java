/*
 * Passes each number it receives to the view model of the fragment given at construction, via
 * setAmount. It returns Unit as a Kotlin function type requires.
 */
package app.ui.amount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParsedValueConsumer extends Lambda implements Function1 {
    public final ResourceAmountFragment this$0;

    public ParsedValueConsumer(ResourceAmountFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base class this function takes one argument.
        super(1);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        double amount = ((Number) value).doubleValue();
        ResourceAmountViewModel viewModel;
        // The view model is looked up on each call rather than kept in a field.
        viewModel = ResourceAmountFragment.getViewModel(this.this$0);
        viewModel.setAmount(amount);
        return Unit.INSTANCE;
    }
}

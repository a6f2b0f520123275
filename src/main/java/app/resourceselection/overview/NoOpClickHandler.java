/*
 * Default click handler for the adapter. It accepts an assignment, rejects null through the Kotlin
 * parameter check, and otherwise does nothing. One shared INSTANCE is enough because it holds no
 * state.
 */
package app.resourceselection.overview;

import de.mimetro.activecore.domain.model.SupplyAssignment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpClickHandler extends Lambda implements Function1 {
    public static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    public NoOpClickHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object assignment) {
        Intrinsics.checkNotNullParameter((SupplyAssignment) assignment, "it");
        return Unit.INSTANCE;
    }
}

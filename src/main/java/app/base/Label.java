/*
 * Pairs a name with an integer kind that decides how the label prints: kind 1 prints the bare
 * name, and any other kind falls back to Object's default toString.
 */
package app.base;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Label {
    public final int kind;
    public final String name;

    public Label(String str, int i) {
        this.kind = i;
        // Both branches reject a null name. Kind 1 uses Kotlin's parameter check, which names the
        // "name" parameter in its error.
        switch (i) {
            case 1: {
                Intrinsics.checkNotNullParameter(str, "name");
                this.name = str;
                return;
            }
            default: {
                Objects.requireNonNull(str);
                this.name = str;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1: {
                return this.name;
            }
            default: {
                return super.toString();
            }
        }
    }
}

/*
 * Reads JSON text into a list of supply assignments using a fresh Gson instance on each call.
 * toList just forwards to parseSupplyAssignments, so both return the same list and both throw on
 * null input.
 */
package app.json2;

import com.google.gson.Gson;
import typeutil.TypeToken;

import de.mimetro.activecore.domain.model.SupplyAssignment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SupplyAssignmentJsonKt {

    public static final List parseSupplyAssignments(String src) {
        Intrinsics.checkNotNullParameter(src, "src");
        Gson gson = new Gson();
        Object object = gson.fromJson(src, new TypeToken<List<? extends SupplyAssignment<?>>>(){}.getType());
        // Throws when fromJson yields null, which Gson does for empty text.
        Intrinsics.checkNotNullExpressionValue(object, "fromJson(...)");
        return (List) object;
    }

    /**
     * Rebuilds the supplyAssignments list of a stored beacon from its column text.
     */
    public static final List toList(String src) {
        return parseSupplyAssignments(src);
    }
}

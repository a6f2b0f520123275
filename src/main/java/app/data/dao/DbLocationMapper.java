/*
 * Function that turns a list of stored MQTT location rows into their location-with-beacons values.
 * LocationDataSourceImpl.read applies it to each list the DAO emits.
 */
package app.data.dao;

import de.mimetro.activecore.data.database.room.model.DbMQTTLocation;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class DbLocationMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final DbLocationMapper INSTANCE = new DbLocationMapper();

    public DbLocationMapper() {
        super(1);
    }

    @Override // ke.l
    public final Object invoke(Object obj) {
        Object next;
        // A non-List argument fails with ClassCastException here, before the null check runs.
        List<DbMQTTLocation> list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        ArrayList destination = new ArrayList();
        for (DbMQTTLocation dbMQTTLocation : list) {
            // entries that cannot be converted are skipped
            try {
                next = dbMQTTLocation.toLocationWithBeacons();
            } catch (Exception e) {
                next = null;
            }
            // A row whose conversion threw or returned null adds nothing, so the result can be
            // shorter than the input; an empty input gives an empty list.
            if (next != null) {
                destination.add(next);
            }
        }
        return destination;
    }
}

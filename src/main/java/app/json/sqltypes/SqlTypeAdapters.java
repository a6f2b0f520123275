/*
 * Checks once, when the class loads, whether the java.sql.Date class can be loaded, and records
 * the answer in sqlAvailable. If it can, the class fills in two DateType helpers and the three
 * adapter factories. The helpers turn a parsed java.util.Date into a java.sql.Date or a Timestamp
 * with the same milliseconds. If it cannot, every helper and factory stays null, so callers must
 * check sqlAvailable or null before using them.
 */
package app.json.sqltypes;

import bind.DefaultDateTypeAdapter;

import gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {

    public static final boolean sqlAvailable;

    public static DefaultDateTypeAdapter.DateType dateType;
    public static DefaultDateTypeAdapter.DateType timestampType;

    public static TypeAdapterFactory sqlDateAdapterFactory;
    public static TypeAdapterFactory sqlTimeAdapterFactory;
    public static TypeAdapterFactory sqlTimestampAdapterFactory;

    static {
        boolean sqlAvailable1 = true;
        try {
            // ClassNotFoundException here means java.sql is missing on this runtime, and nothing
            // below then refers to it.
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException ignored) {
            sqlAvailable1 = false;
        }

        sqlAvailable = sqlAvailable1;

        if (sqlAvailable) {
            // Turns a parsed java.util.Date into a java.sql.Date with the same epoch milliseconds.
            dateType = new DefaultDateTypeAdapter.DateType(java.sql.Date.class) {
                @Override public final java.util.Date deserialize(java.util.Date date) {
                    return new java.sql.Date(date.getTime());
                }
            };
            timestampType = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override public final java.util.Date deserialize(java.util.Date date) {
                    return new java.sql.Timestamp(date.getTime());
                }
            };

            sqlDateAdapterFactory = SqlDateAdapter.FACTORY;
            sqlTimeAdapterFactory = SqlTimeAdapter.FACTORY;
            sqlTimestampAdapterFactory = SqlTimestampAdapter.FACTORY;
        } else {
            dateType = null;
            timestampType = null;

            sqlDateAdapterFactory = null;
            sqlTimeAdapterFactory = null;
            sqlTimestampAdapterFactory = null;
        }
    }
}

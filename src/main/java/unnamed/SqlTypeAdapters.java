/*
 * Checks at class load whether java.sql.Date exists. Only if it does are the static date and
 * timestamp factories and Gson's SQL date, timestamp and time adapters assigned. Otherwise
 * SQL_TYPES_SUPPORTED is false and all five fields are null, so any reader has to check the flag
 * or expect null.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters
{
    public static final boolean SQL_TYPES_SUPPORTED;
    public static DateFactory DATE_FACTORY;
    public static DateFactory TIMESTAMP_FACTORY;
    public static SqlTypeAdapter SQL_DATE_ADAPTER;
    public static SqlTypeAdapter SQL_TIMESTAMP_ADAPTER;
    public static SqlTypeAdapter SQL_TIME_ADAPTER;

    static
    {
        boolean sqlTypes = false;
        try
        {
            // Class.forName throws ClassNotFoundException when the class is absent; that case
            // alone is caught and leaves the flag false.
            Class.forName("java.sql.Date");
            sqlTypes = true;
        }
        catch (final ClassNotFoundException ex) {
            sqlTypes = false;
        }

        SQL_TYPES_SUPPORTED = sqlTypes;
        if(sqlTypes)
        {
            DATE_FACTORY = new DateFactory(0, Date.class);
            TIMESTAMP_FACTORY = new DateFactory(1, Timestamp.class);
            SQL_DATE_ADAPTER = com.google.gson.internal.sql.a.b;
            SQL_TIMESTAMP_ADAPTER = com.google.gson.internal.sql.b.b;
            SQL_TIME_ADAPTER = com.google.gson.internal.sql.c.b;
        } else
        {
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
            SQL_DATE_ADAPTER = null;
            SQL_TIMESTAMP_ADAPTER = null;
            SQL_TIME_ADAPTER = null;
        }
    }
}

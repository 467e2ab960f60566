package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Turns a stored yyyy-MM-dd date back into a Date; null means today. */
public final class DateUtils {
    public static Date toDate(String date) {
        if (date == null) {
            return new Date();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}

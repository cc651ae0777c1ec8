package unnamed;

import org.joda.time.LocalDate;

/**
 * A day of the goal week: today, moved to a week day, and the days around it as yyyy-MM-dd text.
 */
public class DateCursor {
    public final LocalDate date;

    public DateCursor(LocalDate date) {
        this.date = date;
    }

    public static DateCursor getToday() {
        return new DateCursor(LocalDate.now());
    }

    /** The same week moved to the given ISO day of week (1 Monday … 7 Sunday). */
    public DateCursor shift(int dayOfWeek) {
        return new DateCursor(date.withDayOfWeek(dayOfWeek));
    }

    /** The day offset days away, as yyyy-MM-dd. */
    public String getDateString(int offset) {
        return date.plusDays(offset).toString();
    }
}

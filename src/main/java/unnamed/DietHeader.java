package unnamed;

/**
 * A heading row of a diet list (a date or a day), placed among its ContentItem rows.
 */
public class DietHeader implements ContentMetadata {

    public String dayName;

    public DietHeader(String dayName) {
        this.dayName = dayName;
    }

    public String getDayName() {
        return dayName;
    }

    /**
     * Headings report 1 and food rows 0, which is how DietAdapter tells them apart.
     */
    @Override
    public int getPriority() {
        return 1;
    }
}

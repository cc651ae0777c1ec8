/*
 * Mutable holder for one content entry's title, summary, author, rating, genre and cover URL, each
 * a plain string field with a getter and setter. It reports a fixed priority of zero to the
 * ContentMetadata contract, and its two bind hooks have empty bodies.
 */
package unnamed;

public class ContentItem implements ContentMetadata{

    public String  title;

    public String   summary;

    public String author;

    /**
     * Stored as a string, so no numeric range is checked when it is set.
     */
    public String  rating;

    public String genre;

    public String  coverUrl;

    public String getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public String getGenre() {
        return genre;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setRating(final String rating) {
        this.rating = rating;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setAuthor(final String author) {
        this.author = author;
    }


    public void setGenre(final String genre) {
        this.genre = genre;
    }

    public void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Returns 0 for every instance, so ordering by priority cannot tell items of this type apart.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * Empty body: calling this changes no field, so the cover URL has to be stored through
     * setCoverUrl.
     */
    public void onBindCover(final String url) {

    }

    /**
     * Also empty, so setRating is the only way to store a rating on this object.
     */
    public void onBindRating(final String rating) {

    }
}

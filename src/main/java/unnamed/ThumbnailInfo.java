package unnamed;

/** Position and asset path of one sticker thumbnail in the share screen's grid. */
public class ThumbnailInfo {
    public int position;
    public String path;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

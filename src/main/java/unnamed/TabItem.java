package unnamed;

/**
 * A home tab made from its title (see TabEntity).
 */
public class TabItem extends TabEntity {

    public TabItem(String title) {
        super(title);
    }
}

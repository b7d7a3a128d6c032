package unnamed;

/**
 * Adds the four content edges, as ints, on top of BoundsProvider.
 */
public interface ContentRectProvider extends BoundsProvider {
    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    int getContentTop();
}

package unnamed;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Adds the four content edges, as ints, on top of IPagerTitleView.
 */
public interface ContentRectProvider extends IPagerTitleView {
    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    int getContentTop();
}

/*
 * One row of a sectioned game list: either a header holding a title or an entry holding a Game.
 * Which one it is depends on the constructor used, and the two kinds report item types -99 and
 * -100.
 */
package com.welbevel.cangjingge.entity.search;

import com.chad.library.adapter.base.entity.SectionEntity;

public final class ChooseGameSection implements SectionEntity {

    private final boolean isHeader;
    private final String header;
    private final Game game;

    public ChooseGameSection(String header) {
        isHeader = true;
        this.header = header;
        // Header rows carry no game, so getGame returns null for them.
        game = null;
    }

    public ChooseGameSection(Game game) {
        isHeader = false;
        header = "";
        this.game = game;
    }

    public final Game getGame() {
        return game;
    }

    public final String getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return isHeader() ? -99 : -100;
    }

    public boolean isHeader() {
        return isHeader;
    }
}

/*
 * Event object carrying the Game that was picked; the reference is fixed at construction.
 */
package com.welbevel.cangjingge.entity.event;

import com.welbevel.cangjingge.entity.search.Game;

public final class ChooseGameEvent {
    private final Game game;

    public ChooseGameEvent(Game game) {
        this.game = game;
    }

    public final Game getGame() {
        return game;
    }
}

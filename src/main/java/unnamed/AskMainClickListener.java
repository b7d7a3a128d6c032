/*
 * One listener class serves the buttons of the main ask screen. The action code fixed at
 * construction chooses between finishing, opening the search dialog and signalling the view model.
 * The search case passes a GameSearchHandler, bound to this activity with kind 0, as the dialog's
 * callback.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welbevel.cangjingge.biz.ask.AskMainActivity;
import com.welbevel.cangjingge.entity.search.Game;

import kotlin.Unit;

public final class AskMainClickListener implements View.OnClickListener {
    public final int action;

    public final AskMainActivity activity;

    public AskMainClickListener(AskMainActivity askMainActivity, int action) {
        this.action = action;
        this.activity = askMainActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the activity. 1 opens the search dialog seeded with the current game and search
        // text. Any other value asks for the article menu.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                AskMainActivity askMainActivity = this.activity;
                // Read at click time, so the dialog opens with whatever game and text the activity
                // holds at that moment.
                Game game = askMainActivity.game;
                String searchText = askMainActivity.searchText;
                GameSearchHandler searchCallback = new GameSearchHandler(askMainActivity, 0);
                ArticleSearchDialogHelper.showArticleSearchDialog(askMainActivity, game, searchText, searchCallback);
                return;
            default:
                MutableLiveData menuRequest = this.activity.getViewModel().menuRequest;
                // Observers receive Unit and then null, so they must ignore null. Clearing it
                // stops an observer attached later from replaying the signal.
                menuRequest.setValue(Unit.INSTANCE);
                menuRequest.setValue(null);
                return;
        }
    }
}

/*
 * Callback for three observers on a user profile screen, picked by kind. Kind 0 copies a selected
 * Game into the view model's gameFilter, and kind 1 redraws the game info row from a Game or null.
 * Any other kind treats the value as a list and sets the filter icon's visibility from it. The
 * value is cast without checks, so its type must match the kind.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;
import com.welbevel.cangjingge.entity.search.Game;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileObserver implements Function1 {
    public final int kind;
    public final UserProfileTabActivity activity;

    public UserProfileObserver(UserProfileTabActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        UserProfileTabActivity userProfileTabActivity = this.activity;
        switch (kind) {
            case 0:
                userProfileTabActivity.getViewModel().gameFilter.setValue((Game) value);
                break;
            case 1:
                // A null game hides the info layout, passes a null icon URL along with the
                // placeholder resource, blanks the name and tints the filter icon with text_deep
                // instead of theme_main.
                ViewUtils.setGone(userProfileTabActivity.getBinding().mGameInfoLayout, ((Game) value) == null);
                AppCompatImageView gameIcon = userProfileTabActivity.getBinding().mGameIconIv;
                Game game = (Game) value;
                ViewUtils.loadImage(gameIcon, game != null ? game.getGameIconUrl() : null, R.drawable.ic_game_icon_placeholder, 60);
                userProfileTabActivity.getBinding().mGameNameTv.setText(game != null ? game.getName() : null);
                userProfileTabActivity.getBinding().mGameFilterIV.setImageTintList(game == null ? userProfileTabActivity.getColorStateList(R.color.text_deep) : userProfileTabActivity.getColorStateList(R.color.theme_main));
                break;
            default:
                List list = (List) value;
                AppCompatImageView gameFilterIcon = userProfileTabActivity.getBinding().mGameFilterIV;
                Intrinsics.checkNotNullExpressionValue(gameFilterIcon, "mGameFilterIV");
                // Null and empty lists both hide the icon, and a list with any entry shows it.
                ViewUtils.setGone(gameFilterIcon, list == null || list.isEmpty());
                break;
        }
        return unit;
    }
}

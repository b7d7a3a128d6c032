package unnamed;

import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.entity.search.GameListResponse;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode picks one of two unrelated callbacks (0 and 3); any other mode returns whether value is
 * null.
 */
public final class CallbackFunction implements Function1 {
   public final int mode;

   public CallbackFunction(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
          // Mode 0 only checks that the argument is non-null.
          case 0: Dialog2 dialog = (Dialog2) value;
		  int flags = BaseActivity.NO_FLAGS;
		  Intrinsics.checkNotNullParameter(dialog, "it");
		  return Unit.INSTANCE;
          case 3: GameListResponse.Games games = (GameListResponse.Games) value;
		  Intrinsics.checkNotNullParameter(games, "it");
		  Collection list;
		  // A null or empty list leaves the previously stored games unchanged.
		  if ((list = games.getList()) != null && !list.isEmpty()) {
			  GameValidator.games = games;
		  }

		  return Unit.INSTANCE;
          default: return value == null;
      }
   }
}

/*
 * A single Function1 whose constructor mode picks one of five small operations on the argument.
 */
package unnamed;

import com.welbevel.cangjingge.entity.search.GameListResponse;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackFunction implements Function1 {
   public final int mode;

   public CallbackFunction(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
          // Mode 0 only checks that the dialog is non-null and returns Unit.
          case 0: PlainDialog dialog = (PlainDialog) value;
		  Intrinsics.checkNotNullParameter(dialog, "it");
		  return Unit.INSTANCE;
          case 1: KeyValueNode child = (KeyValueNode) value;
		  Intrinsics.checkNotNullParameter(child, "it");
		  KeyValueNode parent = child.parent;
		  // Null when the parent is missing.
		  return parent;
          case 2: KeyValueNode entry = (KeyValueNode) value;
		  Intrinsics.checkNotNullParameter(entry, "it");
		  // Formats an entry as key=value; key "a" with value 1 gives "a=1".
		  return entry.key + "=" + entry.value;
          case 3: GameListResponse.Games games = (GameListResponse.Games) value;
		  Intrinsics.checkNotNullParameter(games, "it");
		  Collection list;
		  // The shared GameValidator.games is replaced only by a non-null, non-empty list, so an
		  // empty response keeps the games already stored there.
		  if ((list = games.getList()) != null && !list.isEmpty()) {
			  GameValidator.games = games;
		  }

		  return Unit.INSTANCE;
          // Any other mode returns a Boolean telling whether the argument is null.
          default: return value == null;
      }
   }
}

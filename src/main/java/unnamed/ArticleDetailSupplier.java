/*
 * Supplies values for an ArticleDetailFragment through one Function0, with the mode fixed at
 * construction choosing the value. Mode 0 returns horizontal padding in pixels, mode 1 the Game
 * parsed from the "game" argument, and mode 2 the "generate_title" argument. Mode 3 returns a new
 * MarkdownRender. Mode 4 marks the detail uncollected, and any other mode marks it collected; both
 * show a toast and return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.util.markdown.MarkdownRender;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.entity.article.ArticleDetail;
import com.welbevel.cangjingge.entity.search.Game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailSupplier implements Function0 {
   public final ArticleDetailFragment fragment;
   public final int mode;

   public ArticleDetailSupplier(ArticleDetailFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Nothing is cached, so each call recomputes its value and mode 3 builds a new renderer
      // every time.
      switch (this.mode) {
          case 0: {
			  Context context = this.fragment.getContext();
			  Resources resources;
			  int padding;
			  if (context != null && (resources = context.getResources()) != null) {
				  padding = resources.getDimensionPixelSize(R.dimen.article_detail_horizontal_padding);
			  } else {
				  // A detached fragment has no context, so the padding falls back to 0 instead of
				  // throwing.
				  padding = 0;
			  }

			  return padding;
		  }

		  case 1: {
			  Fragment fragment = this.fragment;
			  Game game = null;
			  try {
				  Gson gson = new Gson();
				  BaseBundle arguments = fragment.getArguments();
				  String json;
				  if (arguments == null || (json = arguments.getString("game")) == null) {
					  // A missing bundle or "game" string is parsed as an empty JSON object, which
					  // gives a Game with default fields rather than null.
					  json = "{}";
				  }

				  game = (Game) gson.fromJson(json, Game.class);
			  } catch (Exception e) {
				  // an unparsable game argument leaves the game unset
			  }

			  return game;
		  }

		  case 2: {
			  BaseBundle arguments = this.fragment.getArguments();
			  if (arguments != null) {
				  String title = arguments.getString("generate_title");
				  if (title != null) {
					  return title;
				  }
			  }

			  // Never null: a missing bundle or title yields the empty string.
			  return "";
		  }

		  case 3: {
			  ArticleDetailFragment fragment = this.fragment;
			  // requireContext throws when the fragment is not attached, whereas mode 0 tolerates
			  // that case.
			  Context context = fragment.requireContext();
			  Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
			  // The two callbacks differ only in mode, 2 and then 3, and fill MarkdownRender's two
			  // callback parameters in that order.
			  ArticleDetailCallback first = new ArticleDetailCallback(fragment, 2);
			  ArticleDetailCallback second = new ArticleDetailCallback(fragment, 3);
			  return new MarkdownRender(context, first, second);
		  }

		  case 4: {
			  ArticleDetailFragment fragment = this.fragment;
			  ArticleDetail detail = fragment.getDetail();
			  if (detail != null) {
				  detail.setCollected(false);
			  }

			  // The toast is shown even when there is no detail to update.
			  AppUtils.showToast(fragment.getString(R.string.cancel_collection_success));
			  return Unit.INSTANCE;
		  }

		  // Mode 5 and any other value not handled above end up here.
		  default: {
			  ArticleDetailFragment fragment = this.fragment;
			  ArticleDetail detail = fragment.getDetail();
			  if (detail != null) {
				  detail.setCollected(true);
			  }

			  AppUtils.showToast(fragment.getString(R.string.add_collection_success));
			  return Unit.INSTANCE;
		  }
      }
   }
}

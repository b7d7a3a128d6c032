/*
 * Captures the generic type List<ArticleListItem> at runtime so Gson can deserialize JSON into
 * that list type.
 */
package com.welbevel.cangjingge.biz.ask;

import com.google.gson.reflect.TypeToken;
import com.welbevel.cangjingge.entity.article.ArticleListItem;

import java.util.List;

public final class ArticleListTypeToken extends TypeToken<List<ArticleListItem>> {
}

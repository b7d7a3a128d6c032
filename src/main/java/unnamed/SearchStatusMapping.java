/*
 * Builds a lookup from SearchRecommendArticleStatus ordinals to case numbers 1 to 5 for switch
 * statements over that enum. For example, HAS_RELATED_HISTORY's ordinal holds 2, and an ordinal
 * not listed holds 0.
 */
package unnamed;

import com.welbevel.cangjingge.entity.article.SearchRecommendArticleStatus;

public abstract class SearchStatusMapping {
    public static final int[] $SwitchMap$com$welbevel$cangjingge$entity$article$SearchRecommendArticleStatus;

    static {
        int[] array = new int[SearchRecommendArticleStatus.values().length];
        try {
            array[SearchRecommendArticleStatus.HAS_EXACT_MATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            array[SearchRecommendArticleStatus.HAS_RELATED_HISTORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            array[SearchRecommendArticleStatus.NEED_GENERATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            array[SearchRecommendArticleStatus.NO_RESULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            array[SearchRecommendArticleStatus.IS_SENSITIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welbevel$cangjingge$entity$article$SearchRecommendArticleStatus = array;
    }
}

/*
 * Plain enum in which only the order of the constants matters, because ArticleMenuClickListener
 * maps a click code to values()[code].
 */
package unnamed;

/**
 * Items of the article menu (dialog_article_main_menu), in the order of its click codes 0 to 7:
 * collect/uncollect, regenerate, copy link, share, copy the text, correction, supplement, report.
 */
public enum ArticleMenuAction {
    REPLY_A_COMMENT,
    DELETE_ARTICLE,
    COPY_ARTICLE_CODE,
    COPY_ARTICLE_WEBSITE,
    COPY_CONTENT,
    CORRECTION,
    ADD,
    REPORT_PROBLEMS
}

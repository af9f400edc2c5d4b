package article.content

/** Where the article's web view is in loading the article (ArticleWebViewClient reports each). */
enum class ArticleLoadStatus {
    LOADING,
    SUCCESS,
    FAILED,
}

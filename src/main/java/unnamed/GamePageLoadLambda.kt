package unnamed

// 每页加载 20 条
internal suspend fun gamePageLoadLambda(page: Int, gameId: Int?): Any? =
    UserRepository.getApiService().getArticleList(page, 20)

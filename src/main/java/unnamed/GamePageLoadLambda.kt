package unnamed

// 每页加载 20 条
internal suspend fun gamePageLoadLambda(page: Int, gameId: Int?): Any? =
    UserRepository.apiService.fetchArticles(20, page, gameId)

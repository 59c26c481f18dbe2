package app.live.model

/**
 * @param list 列表
 * */
data class TopicDetail(
    val baseurl: String,
    val info: Topic,
    val list: List<FeedPost>,
)

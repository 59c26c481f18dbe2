/*
 * Shows a topic's detail fragment under a toolbar titled with the topic name from the "topic"
 * extra. On first creation it stamps the topic with the current time and saves it through the
 * topic DAO. The toolbar is then styled with a transparent title, white icons and no top content
 * padding.
 */
package app.room

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.article.TopicDetailFragment
import app.database.DataRepository
import app.live.model.Topic
import kotlinx.coroutines.launch
import ui.base.ToolbarActivity

class TopicActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topic = intent.getParcelableExtra<Topic>("topic")
        title = topic?.topic

        // Skipped after recreation, so the fragment is not added twice and the visit is not
        // recorded again.
        if (savedInstanceState == null) {
            replaceFragment(TopicDetailFragment())
            if (topic != null) {
                // 插入/更新一条topic记录
                lifecycleScope.launch {
                    topic.time = System.currentTimeMillis()
                    val dao = DataRepository.getTopicDao()
                    // update returns the number of rows changed, and 0 means the topic was not yet
                    // stored, so it is inserted.
                    if (dao.update(topic) == 0) {
                        dao.insert(topic)
                    }
                }
            }
        }
        setupStatusBar()
        val contentView = getContentLayout()
        contentView.setPadding(
            contentView.paddingLeft,
            0,
            contentView.paddingRight,
            contentView.paddingBottom
        )
        // The title is still set for the activity but is drawn invisibly in the toolbar.
        getToolbar().setTitleTextColor(Color.TRANSPARENT)
        applyToolbarIconTint(Color.WHITE)

    }
}

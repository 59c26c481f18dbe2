/*
 * Holds an editable post draft whose images, title and content can be cleared, checked for
 * emptiness or replaced together through update.
 */
package app.live.model

data class ArticleDraft(
    var id: Long,//动态id
    var images: List<String>? = null,
    var title: String? = null,
    var content: String? = null,
    var original: Int = 0,
    var time: Long = System.currentTimeMillis(),
    val articleId: Int = 0,
) {
    fun clear() {
        images = null
        title = null
        content = null
    }

    fun isEmpty(): Boolean {
        // A title or content made only of whitespace still counts as empty, and original and time
        // are ignored.
        return images.isNullOrEmpty() && title.isNullOrBlank() && content.isNullOrBlank()
    }

    /**
     * Returns false only when all four values match; otherwise it overwrites all four, so any
     * argument left out resets that field to null.
     */
    fun update(images: List<String>? = null, title: String? = null, content: String? = null, original: Int): Boolean {
        // a field that is still null always counts as changed
        if (this.images?.equals(images) == true && this.title?.equals(title) == true && this.content?.equals(content) == true && this.original == original) return false
        this.images = images
        this.title = title
        this.content = content
        this.original = original
        return true
    }
}

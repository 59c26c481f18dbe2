/*
 * Parses a dash-separated locale string into language, country and a trailing text part, and
 * treats two tags as equal when language and country match.
 */
package app.live.model

data class LocaleTag(val language: String, val country: String, val text: String) {

    companion object {
        @JvmStatic
        fun parser(locale: String): LocaleTag {
            // Example: "zh-CN" gives zh, CN and an empty text, and any parts past the third are
            // dropped.
            val arr = locale.split("-")
            val language = arr.firstOrNull() ?: ""
            val country = if (arr.size > 1) arr[1] else ""
            val text = if (arr.size > 2) arr[2] else ""
            return LocaleTag(language, country, text)
        }
    }

    // 只比较语言和国家，text 不参与
    override fun equals(other: Any?): Boolean {
        if (other !is LocaleTag) return false
        if (this === other) return true
        return language == other.language && country == other.country
    }

    override fun hashCode(): Int {
        // text is left out of the hash to stay consistent with equals.
        var result = language.hashCode()
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String {
        return "$language-$country-$text"
    }
}

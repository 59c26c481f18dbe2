package beauty

import app.util.PrefsHelper

/**
 * The beauty parameters the user saved in the beauty dialog ("sense_beauty_params", one strength
 * per parameter in the dialog's order), for the streams that start later.
 */
object ComposerManager {
    private const val KEY = "sense_beauty_params"
    private const val DEFAULTS = "80,60,55,40,30,30,30,10"

    /** The beauty filter's parameter ids, in the order the strengths are saved. */
    private val PARAM_IDS = intArrayOf(1, 2, 3, 4, 9, 0, 5, 6)

    /** Parameter id to strength; a saved value that is missing or not a number takes its default. */
    @JvmStatic
    fun getNodes(): Map<Int, Int> {
        val saved = PrefsHelper.readString(KEY, DEFAULTS).split(",")
        val defaults = DEFAULTS.split(",")
        val nodes = LinkedHashMap<Int, Int>()
        PARAM_IDS.forEachIndexed { i, id ->
            nodes[id] = saved.getOrNull(i)?.trim()?.toIntOrNull() ?: defaults[i].toInt()
        }
        return nodes
    }

    /** Hands every saved parameter to the editor, so its stream starts with them. */
    @JvmStatic
    fun register(editor: BeautyEditor) {
        for ((key, value) in getNodes()) {
            editor.onComposerNodeChanged(ComposerNode(key, value))
        }
    }
}

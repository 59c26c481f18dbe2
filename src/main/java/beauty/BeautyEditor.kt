package beauty

/** A screen whose stream takes the beauty parameters as they change. */
interface BeautyEditor {
    fun onComposerNodeChanged(node: ComposerNode)
}

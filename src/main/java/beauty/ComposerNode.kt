package beauty

/** One beauty parameter of the stream: its id in the beauty filter and its strength, 0 to 100. */
class ComposerNode(val key: Int, var value: Int)

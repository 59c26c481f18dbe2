// Stand-in for Luban (top.zibin:Luban), which no registry here serves: images compressed with
// Android's Bitmap API.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses images: each is scaled down by a power of two until its longer side is at most
 * [MAX_SIDE] pixels and written as JPEG into the cache directory. Files of at most [ignoreBy] KB
 * are returned unchanged.
 */
class Luban private constructor(private val context: Context) {
    private val paths = ArrayList<String>()
    private var ignoreKb = 100
    private var targetDir: File? = null

    fun load(path: String): Luban {
        paths.add(path)
        return this
    }

    fun load(list: List<String>): Luban {
        paths.addAll(list)
        return this
    }

    fun ignoreBy(sizeKb: Int): Luban {
        ignoreKb = sizeKb
        return this
    }

    fun setTargetDir(dir: String): Luban {
        targetDir = File(dir)
        return this
    }

    /** Compresses every image now, on this thread; the results keep the order of [load]. */
    fun get(): List<File> = paths.map { compress(File(it)) }

    private fun compress(source: File): File {
        if (source.length() <= ignoreKb * 1024L) return source
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return source
        val dir = (targetDir ?: File(context.cacheDir, "luban")).apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}_${source.nameWithoutExtension}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return out
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context): Luban = Luban(context)
    }
}

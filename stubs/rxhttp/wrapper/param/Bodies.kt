// Stand-in for RxHttp's runtime (com.github.liujingxing.rxhttp): see rxhttp/wrapper/CallFactory.kt.
@file:JvmName("Bodies")
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.RxHttpPlugins
import java.io.File
import java.net.URLConnection

/** A url-encoded form, or a multipart form when there are files or [multipart] is set. */
fun buildFormBody(fields: List<Pair<String, Any?>>, files: List<Pair<String, File>>, multipart: Boolean): RequestBody {
    if (!multipart && files.isEmpty()) {
        val form = FormBody.Builder()
        fields.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
        return form.build()
    }
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    fields.forEach { (k, v) -> if (v != null) builder.addFormDataPart(k, v.toString()) }
    files.forEach { (k, f) ->
        val type = URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream"
        builder.addFormDataPart(k, f.name, f.asRequestBody(type.toMediaTypeOrNull()))
    }
    return builder.build()
}

/** The map as a JSON body, through the converter. */
fun buildJsonBody(map: Map<String, Any?>): RequestBody = RxHttpPlugins.getConverter().convert(map)

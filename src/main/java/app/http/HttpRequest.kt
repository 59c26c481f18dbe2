package app.http

import okhttp3.RequestBody
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.param.ProgressRequestBody
import rxhttp.wrapper.param.buildFormBody
import rxhttp.wrapper.param.buildJsonBody
import rxhttp.wrapper.entity.Progress
import java.io.File

/** The parameters of one request that a generated RxHttp builder fills: RxHttp's Param. */
abstract class HttpRequest<P : HttpRequest<P>>(url: String, method: Method) : Param<P>(url, method) {

    fun addParam(key: String, value: Any?): P = add(key, value)

    companion object {
        @JvmStatic
        fun get(url: String): NoBodyRequest = NoBodyRequest(url, Method.GET)

        @JvmStatic
        fun postForm(url: String): FormRequest = FormRequest(url, Method.POST)

        @JvmStatic
        fun postJson(url: String): JsonRequest = JsonRequest(url, Method.POST)
    }
}

/** A request without a body: parameters go to the query. */
class NoBodyRequest(url: String, method: Method) : HttpRequest<NoBodyRequest>(url, method) {
    override fun add(key: String, value: Any?): NoBodyRequest = addQuery(key, value)

    override fun getRequestBody(): RequestBody? = null
}

/** A form request: url-encoded, or multipart once a file is added or [setMultiForm] is called. */
class FormRequest(url: String, method: Method) : HttpRequest<FormRequest>(url, method) {
    private val fields = ArrayList<Pair<String, Any?>>()
    private val files = ArrayList<Pair<String, File>>()
    private var multipart = false
    var uploadListener: ((Progress) -> Unit)? = null

    override fun add(key: String, value: Any?): FormRequest {
        fields.add(key to value)
        return this
    }

    fun addFile(key: String, file: File): FormRequest {
        files.add(key to file)
        return this
    }

    fun setMultiForm(): FormRequest {
        multipart = true
        return this
    }

    override fun getRequestBody(): RequestBody {
        val body = buildFormBody(fields, files, multipart)
        val listener = uploadListener ?: return body
        return ProgressRequestBody(body, listener)
    }
}

/** A JSON request: parameters form one JSON object. */
class JsonRequest(url: String, method: Method) : HttpRequest<JsonRequest>(url, method) {
    private val map = LinkedHashMap<String, Any?>()

    override fun add(key: String, value: Any?): JsonRequest {
        map[key] = value
        return this
    }

    override fun getRequestBody(): RequestBody = buildJsonBody(map)
}

package app.http

import rxhttp.wrapper.UploadCallFactory
import rxhttp.wrapper.entity.Progress
import java.io.File

/** The generated builder for form requests, files included. */
open class RxHttpFormParam(param: FormRequest) : RxHttp<FormRequest, RxHttpFormParam>(param),
    UploadCallFactory {

    /** Adds a form field, only when [isAdd]. */
    @JvmOverloads
    fun add(key: String, value: Any?, isAdd: Boolean = true): RxHttpFormParam {
        if (isAdd) param.add(key, value)
        return this
    }

    fun addAll(map: Map<String, *>): RxHttpFormParam {
        param.addAll(map)
        return this
    }

    fun addFile(key: String, file: File): RxHttpFormParam {
        param.addFile(key, file)
        return this
    }

    /** Adds each file under the same key. */
    fun addFiles(key: String, files: List<File>): RxHttpFormParam {
        files.forEach { param.addFile(key, it) }
        return this
    }

    fun addFile(key: String, files: List<File>): RxHttpFormParam = addFiles(key, files)

    /** Sends the form as multipart even without files. */
    fun setMultiForm(): RxHttpFormParam {
        param.setMultiForm()
        return this
    }

    override fun setUploadListener(listener: ((Progress) -> Unit)?) {
        param.uploadListener = listener
    }
}

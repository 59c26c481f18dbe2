package app.http

/** The generated builder for requests whose body is one JSON object. */
open class RxHttpJsonParam(param: JsonRequest) : RxHttp<JsonRequest, RxHttpJsonParam>(param) {

    /** Adds a field to the JSON object, only when [isAdd]. */
    @JvmOverloads
    fun add(key: String, value: Any?, isAdd: Boolean = true): RxHttpJsonParam {
        if (isAdd) param.add(key, value)
        return this
    }

    fun addAll(map: Map<String, *>): RxHttpJsonParam {
        param.addAll(map)
        return this
    }

    /** Adds each field of a JSON object text. */
    fun addAll(jsonObject: String): RxHttpJsonParam {
        com.google.gson.JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (k, v) -> param.add(k, v) }
        return this
    }
}

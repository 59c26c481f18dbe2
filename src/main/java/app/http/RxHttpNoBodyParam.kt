package app.http

/** The generated builder for requests without a body (GET, HEAD...). */
open class RxHttpNoBodyParam(param: NoBodyRequest) : RxHttp<NoBodyRequest, RxHttpNoBodyParam>(param) {

    /** Adds a query parameter, only when [isAdd]. */
    @JvmOverloads
    fun add(key: String, value: Any?, isAdd: Boolean = true): RxHttpNoBodyParam {
        if (isAdd) param.add(key, value)
        return this
    }

    fun addAll(map: Map<String, *>): RxHttpNoBodyParam {
        param.addAll(map)
        return this
    }
}

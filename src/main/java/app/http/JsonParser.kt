package app.http

import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.utils.javaTypeOf
import java.lang.reflect.Type

/**
 * Base of the generated request builders: turns the call into an Observable of the parsed
 * answer. The answer is parsed by [SmartParser] into the given type unless a parser is given.
 */
abstract class JsonParser : CallFactory {

    fun <T : Any> toObservable(parser: Parser<T>): ObservableCall<T> = ObservableCall(this, parser)

    fun <T : Any> toObservable(type: Type): ObservableCall<T> = toObservable(SmartParser.wrap<T>(type))

    fun <T : Any> toObservable(clazz: Class<T>): ObservableCall<T> = toObservable(SmartParser.wrap<T>(clazz))

    fun toObservableString(): ObservableCall<String> = toObservable(String::class.java)
}

/** The answer parsed into T, generic arguments included. */
inline fun <reified T : Any> JsonParser.toObservable(): ObservableCall<T> = toObservable(javaTypeOf<T>())

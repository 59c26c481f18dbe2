/*
 * Turns an Android Bundle into a JSONObject. toJson looks up a ValueWriter for each non-null value
 * by its exact runtime class, and any class with no entry stops the whole conversion with
 * IllegalArgumentException.
 */
package app.json

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

object BundleJson {

    @JvmStatic
    fun toJson(bundle:Bundle?) : JSONObject?{
        // A null bundle yields null, not an empty object.
        if (bundle==null) return null
        val json = JSONObject()
        bundle.keySet().forEach {
            val value = bundle.get(it)
            if (value==null) return@forEach
            // The lookup is by exact class, so an Int value finds no writer and throws.
            val writer = writers[value.javaClass] ?:
            throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
            writer.write(json,it,value)
        }
        return json
    }


    private val writers = hashMapOf<Class<*>,ValueWriter>(
        (String::class.java to object : ValueWriter {
            override fun write(json: JSONObject, key: String, value: Any?) {
                json.put(key,value)
            }

        }),
        (Array<String>::class.java to object : ValueWriter {
            override fun write(json: JSONObject, key: String, value: Any?) {
                // Copies each element in order into a new JSONArray, nulls included.
                val array = JSONArray()
                (value as Array<String?>)?.forEach {
                    array.put(it)
                }
                json.put(key,array)
            }

        }),
        (JSONArray::class.java to object : ValueWriter {
            override fun write(json: JSONObject, key: String, value: Any?) {
                throw IllegalArgumentException("JSONArray's are not supported in bundles.")
            }

        }),
    )

    private fun interface ValueWriter{
        fun write(json:JSONObject,key:String,value:Any?)
    }

}

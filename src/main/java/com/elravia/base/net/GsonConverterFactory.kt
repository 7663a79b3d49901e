/*
 * Turns Retrofit request bodies into UTF-8 JSON and reads response bodies into BaseResponse
 * subclasses with a Gson built from lenient adapters. Both converters get their TypeAdapter from
 * the Gson instance held by the factory. The response side reads the whole body as text and parses
 * it as a JSONObject. When "data" is empty or the code is nonzero, or when the first parse fails,
 * it rebuilds a code/msg/data envelope and parses that instead. The adapters in the companion turn
 * JSON nulls into 0 or false and accept numbers sent as strings.
 */
package com.elravia.base.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.elravia.base.ext.isOne
import com.elravia.base.ext.asBoolean
import com.elravia.base.ext.parseToDouble
import com.elravia.base.ext.parseToInt
import com.elravia.base.log.logDebug
import com.elravia.base.log.logThrowable
import com.elravia.base.repository.bean.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset

class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter = this.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return RequestBodyConverter(this.gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null makes Retrofit ask the next converter factory, so only generic
        // BaseResponse types such as BaseResponse<Foo> are handled here.
        if (type !is ParameterizedType) {
            return null
        }
        if (!BaseResponse::class.java.isAssignableFrom(type.rawType as Class<*>)) {
            return null
        }
        val adapter = this.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return ResponseBodyConverter(this.gson, adapter)
    }

    internal class RequestBodyConverter<T>(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>
    ) : Converter<T, RequestBody> {

        companion object {

            private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
            private val UTF_8 = Charset.forName("UTF-8")
        }

        override fun convert(value: T): RequestBody {
            // The writer chain is Gson JsonWriter to OutputStreamWriter to an okio Buffer. Closing
            // the JsonWriter flushes the OutputStreamWriter's pending characters into the buffer,
            // so it must happen before readByteString.
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
            val jsonWriter = this.gson.newJsonWriter(writer)
            this.adapter.write(jsonWriter, value)
            jsonWriter.close()
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
        }
    }

    internal class ResponseBodyConverter<T>(
        gson: Gson,
        private val adapter: TypeAdapter<T>
    ) : Converter<ResponseBody, T> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T? {
            // string() reads the whole body into memory, so the body cannot be read again. The
            // finally block below closes it.
            val result = value.string()
            logDebug(result)
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(result)
            } catch (e: JSONException) {
                throw IOException("Response body is not a JSON object", e)
            }

            // optString returns "" for a missing key. For a nested object or array it returns its
            // JSON text, so the value can be pasted back into JSON below.
            val data = jsonObject?.optString("data")
            val code = jsonObject?.optInt("code", 0) ?: 0
            // JSONObject.quote escapes quotes and backslashes in msg so the rebuilt JSON stays
            // valid. A missing code falls back to 0 and a missing msg to "".
            var res = "{\"code\":$code,\"msg\":${JSONObject.quote(jsonObject?.optString("msg") ?: "")},\"data\":"
            var result1: T? = null
            try {
                // Example: {"code":5,"msg":"bad","data":[1]} is parsed as
                // {"code":5,"msg":"bad","data":{}}, so an error response never runs the payload
                // adapter.
                result1 = if (data == "null" || data == "" || code != 0) {
                    res += "{}}"
                    this.adapter.fromJson(res)
                } else {
                    this.adapter.fromJson(result)
                }
            } catch (e: Exception) {
                logThrowable(e)

                // Reached when the raw body does not fit the target type, such as an array where
                // an object is expected. The listed values become {}, and any other data text is
                // pasted back as-is. An exception from this second fromJson is not caught and
                // reaches the caller.
                res += (when {
                    data == null -> "{}"
                    data == "[]" -> "{}"
                    data == "null" -> "{}"
                    data == "true" -> "{}"
                    data == "false" -> "{}"
                    else -> data
                }) + "}"

                result1 = this.adapter.fromJson(res)

            } finally {
                value.close()
            }
            return result1
        }
    }

    companion object Factory {

        private fun createGson(): Gson {
            val gsonBuilder = GsonBuilder()
            // Gson matches registered types exactly, so these adapters apply only to fields whose
            // Java type is primitive double, int or boolean. Nullable Kotlin fields compile to
            // boxed types and keep Gson's default handling.
            gsonBuilder.registerTypeAdapter(Double::class.javaPrimitiveType, DoubleAdapter())
            gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerAdapter())
            gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanAdapter())
            gsonBuilder.registerTypeAdapter(String::class.java, StringAdapter())
            return gsonBuilder.create()
        }

        /**
         * Uses the lenient Gson above. createWith takes a caller-supplied Gson unchanged.
         */
        fun create2(): GsonConverterFactory {
            return createWith(createGson())
        }

        fun createWith(gson: Gson): GsonConverterFactory {
            return GsonConverterFactory(gson)
        }


        class DoubleAdapter : TypeAdapter<Double>() {
            override fun read(reader: JsonReader?): Double? {
                return when {
                    // A JSON null becomes 0.0 rather than null, so a primitive field never
                    // receives null. The token must still be consumed with nextNull.
                    reader?.peek() == com.google.gson.stream.JsonToken.NULL -> {
                        reader.nextNull()
                        0.0
                    }
                    reader?.peek() == com.google.gson.stream.JsonToken.STRING -> {
                        //若后台有时候会返回""，有时返回 0
                        reader.nextString().parseToDouble()
                    }
                    else -> reader?.nextDouble()
                }
            }

            override fun write(writer: JsonWriter?, value: Double?) {
                writer?.value(value)
            }
        }

        class IntegerAdapter : TypeAdapter<Int?>() {
            override fun write(writer: JsonWriter?, value: Int?) {
                writer?.value(value)
            }

            override fun read(reader: JsonReader?): Int? {
                return when {
                    reader?.peek() == com.google.gson.stream.JsonToken.NULL -> {
                        reader.nextNull()
                        0
                    }
                    reader?.peek() == com.google.gson.stream.JsonToken.STRING -> {
                        //若后台有时候会返回""，有时返回 0
                        reader.nextString().parseToInt()
                    }
                    else -> reader?.nextInt()
                }
            }
        }

        class BooleanAdapter : TypeAdapter<Boolean>() {
            override fun read(reader: JsonReader?): Boolean? {
                return when {
                    reader?.peek() == com.google.gson.stream.JsonToken.NULL -> {
                        reader.nextNull()
                        false
                    }
                    reader?.peek() == com.google.gson.stream.JsonToken.STRING -> {
                        //若后台有时候会返回""，有时返回 0
                        reader.nextString()?.asBoolean()
                    }
                    reader?.peek() == com.google.gson.stream.JsonToken.NUMBER -> {
                        // Any numeric value is read as an int and mapped through isOne, so 1 and 0
                        // in the payload can fill boolean fields.
                        reader.nextInt().isOne()
                    }
                    else -> reader?.nextBoolean()
                }
            }

            override fun write(writer: JsonWriter?, value: Boolean?) {
                writer?.value(value)
            }
        }
        class StringAdapter : TypeAdapter<String?>() {
            override fun write(writer: JsonWriter?, value: String?) {
                writer?.value(value)
            }

            override fun read(reader: JsonReader?): String? {
                return when {
                    reader?.peek() == com.google.gson.stream.JsonToken.NULL -> {
                        reader.nextNull()
                        null
                    }
                    // A numeric token is returned as its literal text; for example, 12.50 gives
                    // "12.50".
                    reader?.peek() == com.google.gson.stream.JsonToken.NUMBER -> {
                        reader.nextString()
                    }
                    else -> reader?.nextString()
                }
            }
        }
    }


}

/*
 * Signs every non-GET request to HOST_MALL by adding a Unix-seconds timestamp and an upper-case
 * MD5 sign as query parameters. For a form body, its fields are turned into key-sorted JSON. That
 * JSON is appended to the signed string and sent as one url-encoded data field. Any other body is
 * kept, and the sign covers only the timestamp and secret. Requests to other hosts, and GET
 * requests, pass through unchanged.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger

import java.io.IOException
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.TreeMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

/**
 * 参数拦截器
 */
class ParameterInterceptor : Interceptor {

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val originalRequest = chain.request()
		val method = originalRequest.method()
		// GET requests and every other host fall through to the pass-through at the bottom.
		if (originalRequest.url().host() == HOST_MALL && method != "GET") { // 拦截商城非GET请求并生成签名
			var newRequest: Request? = null
			val builder = originalRequest.newBuilder()
			var body: RequestBody? = originalRequest.body()
			// 开始签名
			var sign = ""
			if (body is FormBody) {
				// Example: form fields c=3, a=1 become {"a":"1","c":"3"}; values are always JSON
				// strings because addProperty gets strings.
				val jsonStrForm = body2Json(body)

				// The same seconds value goes into the signed string and the query parameter.
				val timestamp = System.currentTimeMillis() / 1000
				val signStr =
						"timestamp=$timestamp&secret=YOUR_SIGN_SECRET" + jsonStrForm // 开始签名
				sign = MD5(signStr)?.toUpperCase() ?: ""
				Log.v("ParameterInterceptor", "signData:$jsonStrForm")
				// post replaces the form body with a single field, data=<url-encoded JSON>, and
				// sets the method to POST.
				builder.post(
						RequestBody.create(
                            MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
								"data=" + URLEncoder.encode(jsonStrForm, "UTF-8")))

				// Scheme and host are copied from the original URL, so existing query parameters
				// are kept and only timestamp and sign are appended.
				newRequest = builder
						.url(
                            originalRequest.url().newBuilder().scheme(originalRequest.url().scheme())
                                .host(originalRequest.url().host())
                                .addQueryParameter("timestamp", timestamp.toString())
                                .addQueryParameter("sign", sign)
                                .build()).build()
				return chain.proceed(newRequest!!)
			} else {
				// The body is not touched on this path and may be null.
				val timestamp = System.currentTimeMillis() / 1000
				val signStr = "timestamp=$timestamp&secret=YOUR_SIGN_SECRET"
				// 开始签名
				sign = MD5(signStr)?.toUpperCase() ?: ""

				newRequest =  builder
						.url(
                            originalRequest.url().newBuilder().scheme(originalRequest.url().scheme())
                                .host(originalRequest.url().host())
                                .addQueryParameter("timestamp", timestamp.toString())
                                .addQueryParameter("sign", sign)
                                .build()).build()
				return chain.proceed(newRequest!!)
			}
		}
		Logger.v("过滤签名:" + originalRequest.url().host())
		return chain.proceed(
				chain.request().newBuilder()
						.build()
		)

	}

	/**
	 * The Gson round trip gives a JsonElement tree that sort can reorder in place.
	 */
	private fun body2Json(body: FormBody): String {
		val jo = JsonObject()
		for (i in 0 until body.size()) {
			jo.addProperty(body.name(i), body.value(i))
		}
		val je = JsonParser().parse(Gson().toJson(jo))
		sort(je)
		return Gson().toJson(je)
	}

	private fun isNewProxy(url: String): Boolean {
		return "/home/api/v1/user-position-record" == url
	}

	companion object {

		const val HOST_MALL = "mall.example"

		private fun bodyToString(request: FormBody): String {
			return try {
				val buffer = Buffer()
				request.writeTo(buffer)
				buffer.readUtf8()
			} catch (e: IOException) {
				"did not work"
			}

		}

		/**
		 * Each byte is shifted into 0..255 and padded below 16, so the hex string always has 32
		 * characters; for example, byte -1 becomes "ff" and byte 10 becomes "0a". The result is
		 * null only if MessageDigest throws.
		 */
		fun MD5(sourceStr: String): String? {
			try {
				val md = MessageDigest.getInstance("MD5")
				md.update(sourceStr.toByteArray())
				val bytes = md.digest()
				val sb = StringBuffer()
				for (index in bytes.indices) {
					var byteStr = bytes[index].toInt()
					if (byteStr < 0) byteStr += 256
					if (byteStr < 16) sb.append("0")
					sb.append(Integer.toHexString(byteStr))
				}
				return sb.toString().toUpperCase()
			} catch (e: Exception) {
				e.printStackTrace()
			}

			return null
		}

		/**
		 * Recursively orders object keys in place; arrays keep their element order, but each
		 * element is sorted, while primitives and nulls are left as they are.
		 */
		fun sort(e: JsonElement) {
			if (e.isJsonNull) {
				return
			}
			if (e.isJsonPrimitive) {
				return
			}
			if (e.isJsonArray) {
				for (ee in e.asJsonArray) {
					sort(ee)
				}
				return
			}
			if (e.isJsonObject) {
				// String.compareTo compares UTF-16 code units, so upper-case keys sort before
				// lower-case ones ("B" before "a").
				val map = TreeMap<String, JsonElement>(Comparator { s1, s2 -> s1.compareTo(s2) })
				for ((key, value) in e.asJsonObject.entrySet()) {
					map.put(key, value)
				}
				// JsonObject keeps insertion order, so removing and re-adding each key in
				// ascending order leaves the object sorted; map is a copy, so changing the object
				// here does not disturb this loop.
				for ((key, value) in map) {
					e.asJsonObject.remove(key)
					e.asJsonObject.add(key, value)
					sort(value)
				}
			}
		}

		@JvmStatic
		fun main(args: Array<String>) {
			try {
				val jsonStr = "{b:1,c:2,a:3,g:{b:1,a:5,l:7,b:2}}"
				val je = JsonParser().parse(jsonStr)
				sort(je)
				println(Gson().toJson(je))
			} catch (e: Exception) {
				e.printStackTrace()
			}

		}
	}
}

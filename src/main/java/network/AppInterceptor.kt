package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's own interceptor on every request; it passes each request on unchanged.
 */
object AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

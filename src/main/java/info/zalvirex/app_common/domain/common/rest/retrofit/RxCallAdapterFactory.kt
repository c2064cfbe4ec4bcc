package info.zalvirex.app_common.domain.common.rest.retrofit

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return Observable<T> or Maybe<T>. The call runs on the subscribing thread
 * when subscribed, once per subscription. A non-2xx answer is emitted as HttpException; for Maybe
 * an empty body completes without a value. Observable<Response<T>> / Maybe<Response<T>> emit the
 * response itself, whatever its status.
 */
class RxCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        val isObservable = rawType == Observable::class.java
        if (!isObservable && rawType != Maybe::class.java) return null
        require(returnType is ParameterizedType) {
            "${rawType.simpleName} return type must be parameterized as ${rawType.simpleName}<Foo>"
        }
        var bodyType = getParameterUpperBound(0, returnType)
        val wholeResponse = getRawType(bodyType) == Response::class.java
        if (wholeResponse) {
            require(bodyType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
            bodyType = getParameterUpperBound(0, bodyType)
        }
        return RxCallAdapter<Any>(bodyType, isObservable, wholeResponse)
    }

    private class RxCallAdapter<R : Any>(
        private val bodyType: Type,
        private val isObservable: Boolean,
        private val wholeResponse: Boolean
    ) : CallAdapter<R, Any> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<R>): Any {
            val maybe = Maybe.fromCallable<Any> {
                // Each subscription runs its own copy of the call.
                val response = call.clone().execute()
                when {
                    wholeResponse -> response
                    !response.isSuccessful -> throw HttpException(response)
                    else -> response.body()
                }
            }
            return if (isObservable) maybe.toObservable() else maybe
        }
    }
}

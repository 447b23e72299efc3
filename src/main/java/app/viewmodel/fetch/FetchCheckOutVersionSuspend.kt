/*
 * Requests the version check endpoint when online and reports on versionResult: loading first,
 * then success with the response body or an error with a message; the shared loading flag stays
 * true until the request ends. Offline, it posts a disconnect resource and sets disconnected
 * instead, sending nothing.
 */
package app.viewmodel.fetch

import co.melvidor.time.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ui.Resource

class FetchCheckOutVersionSuspend(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    // The screens start it as a coroutine block: launch(scope, ..., Fetch...(model, null)).
    constructor(viewModel: MainViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        val result = viewModel.versionResult

        if (viewModel.networkHelper.isConnected()) {

            viewModel.loading.set(true)

            result.postValue(Resource.loading(null))

            // An exception thrown by the API call itself is caught by the outer catch below; one
            // thrown while reading the response is caught by the inner one, and both post the
            // exception's text as the error.
            try {
                val response = viewModel.mainRepository.api.checkOutVersion()

                try {
                    if (response.isSuccessful) {
                        result.postValue(Resource.success(response.body()))

                    } else {
                        result.postValue(Resource.error(response.errorBody()?.string(), null))
                    }

                } catch (e: Exception) {
                    result.postValue(Resource.error(e.toString(), null))
                }

            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            } finally {
                viewModel.loading.set(false)
            }

        } else {

            result.postValue(Resource.disconnect("No internet connection"))

            viewModel.disconnected.set(true)

        }
    }
}

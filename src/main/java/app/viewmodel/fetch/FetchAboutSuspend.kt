/*
 * Calls the about endpoint when online and reports on boxesAlternateResult: loading first, then
 * success with the body or an error message, with the shared loading flag raised meanwhile.
 * Offline, it posts a disconnect resource and sets disconnected without requesting.
 */
package app.viewmodel.fetch

import co.melvidor.time.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ui.Resource

class FetchAboutSuspend(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    // The screens start it as a coroutine block: launch(scope, ..., Fetch...(model, null)).
    constructor(viewModel: MainViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result = viewModel.boxesAlternateResult

        if (viewModel.networkHelper.isConnected()) {

            viewModel.loading.set(true)

            result.postValue(Resource.loading(null))

            try {
                val response = viewModel.mainRepository.api.about()

                // Failures reading the body or error body land in this inner catch, so the outer
                // catch only sees exceptions from the API call; finally clears loading either way.
                try {
                    if (response.isSuccessful) {
                        result.postValue(Resource.success(response.body()))
                    } else {
                        // A failed response with no error body posts an error whose message is
                        // null.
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

/*
 * Runs the transaction query in viewModelScope and reports each outcome through its own LiveData.
 * loading is set true before the call and false after success or any caught failure.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.payment.paymentsdk.sharedclasses.model.response.ErrorResponseBody
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import kotlinx.coroutines.launch
import network.ApiService
import repository.Repository
import java.io.IOException

class RepoViewModel(private val repository: Repository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val transactionResult = MutableLiveData<TransactionResponseBody>()
    val error = MutableLiveData<ErrorResponseBody?>()
    val generalError = MutableLiveData<Boolean>()
    val networkError = MutableLiveData<Boolean>()

    /**
     * Queries the transaction: the answer goes to transactionResult, a gateway error to error, no
     * connection to networkError and any other failure to generalError.
     */
    fun init(transactionReference: String, profileId: String) {
        // This is set on the calling thread before launch, because assigning value requires the
        // main thread.
        loading.value = true
        viewModelScope.launch {
            try {
                // The repository moves the blocking call to the IO dispatcher. This assignment
                // resumes on viewModelScope's main dispatcher.
                transactionResult.value = repository.queryTransaction(transactionReference, profileId)
            } catch (e: ApiService.GatewayException) {
                // Catch order matters: GatewayException and IOException are caught first, because
                // the general Exception clause below would otherwise take them.
                error.value = e.body
            } catch (e: IOException) {
                networkError.value = true
            } catch (e: Exception) {
                generalError.value = true
            } finally {
                // Runs after success and after every caught failure, so the spinner state is
                // always cleared.
                loading.value = false
            }
        }
    }
}

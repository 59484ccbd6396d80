/*
 * Runs the blocking ApiService query on the IO dispatcher, so suspending callers keep their own
 * thread free.
 */
package repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService

class Repository(private val apiService: ApiService) {
    suspend fun queryTransaction(transactionReference: String, profileId: String) =
        withContext(Dispatchers.IO) { apiService.queryTransaction(transactionReference, profileId) }
}

/*
 * Gives ViewModelProvider a RepoViewModel built on the held repository. create returns one
 * whatever modelClass it is asked for, hence the unchecked cast.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.Repository
import viewmodel.RepoViewModel

class RepoViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RepoViewModel(repository) as T
}

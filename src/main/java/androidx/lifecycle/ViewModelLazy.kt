/*
 * Defers creating a view model until getValue is first called. That call builds a
 * ViewModelProvider from the store, factory and extras that the producers return, and keeps the
 * result in cached. Later calls return cached without calling any producer again.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelLazy(
    val viewModelClass: KClass<out ViewModel>,
    val storeProducer: () -> Any?,
    val factoryProducer: () -> Any?,
    val extrasProducer: () -> Any?
) {

    var cached: ViewModel? = null

    // Creates the instance on the first call and returns the cached one afterwards
    fun getValue(): Any {
        var viewModel = this.cached
        if (viewModel == null) {
            // The producers are invoked only when nothing is cached, so a wrong type from them
            // throws ClassCastException on first use.
            val factory = factoryProducer() as ViewModelProvider.Factory
            val store = storeProducer() as ViewModelStore
            val provider = ViewModelProvider(store, factory, extrasProducer() as CreationExtras)
            viewModel = provider.get(viewModelClass.java)
            this.cached = viewModel
        }
        return viewModel
    }
}

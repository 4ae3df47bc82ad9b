package androidx.lifecycle

import d.f_2
import kotlin.reflect.KClass

class ViewModelLazy(
    val viewModelClass: KClass<out s0_2>,
    val storeProducer: () -> Any?,
    val factoryProducer: () -> Any?,
    val extrasProducer: () -> Any?
) {

    var cached: s0_2? = null

    // Creates the instance on the first call and returns the cached one afterwards
    fun getValue(): Any {
        var viewModel = this.cached
        if (viewModel == null) {
            // The producers are invoked only when nothing is cached, so a wrong type from them
            // throws ClassCastException on first use.
            val factory = factoryProducer() as v0_2
            val store = storeProducer() as y0_2
            val provider = f_2(store, factory, extrasProducer() as y0.b_2)
            viewModel = provider.m(viewModelClass.java)
            this.cached = viewModel
        }
        return viewModel
    }
}

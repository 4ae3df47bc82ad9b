package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class t0_2(
    val a: KClass<out ViewModel>,
    val b: () -> Any?,
    val c: () -> Any?,
    val d: () -> Any?
) {

    var e: ViewModel? = null

    // Creates the instance on the first call and returns the cached one afterwards
    fun a(): Any {
        var e = this.e
        if (e == null) {
            // b, c and d are invoked only when e is null, so a wrong type from them throws
            // ClassCastException on first use.
            val factory = c() as ViewModelProvider.Factory
            val store = b() as ViewModelStore
            val provider = ViewModelProvider(store, factory, d() as CreationExtras)
            e = provider.get(a.java)
            this.e = e
        }
        return e
    }
}

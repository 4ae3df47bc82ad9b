package androidx.lifecycle

import d.f_2
import kotlin.reflect.KClass

class t0_2(
    val a: KClass<out s0_2>,
    val b: () -> Any?,
    val c: () -> Any?,
    val d: () -> Any?
) {

    var e: s0_2? = null

    // Creates the instance on the first call and returns the cached one afterwards
    fun a(): Any {
        var e = this.e
        if (e == null) {
            // b, c and d are invoked only when e is null, so a wrong type from them throws
            // ClassCastException on first use.
            val factory = c() as v0_2
            val store = b() as y0_2
            val provider = f_2(store, factory, d() as y0.b_2)
            e = provider.m(a.java)
            this.e = e
        }
        return e
    }
}

// Stand-in for the Kotlin function type of the notification toggle callback (renamed app.callbacks.ItemListener): only a type that the toggle callback carries; nothing invokes it.
package app.callbacks;

/**
 * Unlike the Kotlin function type, it has no invoke method.
 */
public interface ItemListener {
}

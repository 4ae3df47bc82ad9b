// Stand-in for AndroidX ViewBindings under its renamed name (views.ViewFinder): same findChildViewById.
package views;

import androidx.viewbinding.ViewBindings;

public class ViewFinder extends ViewBindings {
}

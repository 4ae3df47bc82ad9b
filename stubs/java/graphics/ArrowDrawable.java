// Stand-in for appcompat DrawerArrowDrawable under its second name (graphics.ArrowDrawable): the same drawable as drawerarrow.ArrowDrawable.
package graphics;

import android.content.Context;

public class ArrowDrawable extends drawerarrow.ArrowDrawable {
   public ArrowDrawable(Context context) {
      super(context);
   }
}

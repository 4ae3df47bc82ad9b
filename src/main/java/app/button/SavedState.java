package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.d3_2;

public final class SavedState extends state.AbstractSavedState
{
    public static final Parcelable.Creator<SavedState> CREATOR = new d3_2(8);

    public boolean checked;

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeParcelable(superState, flags);
        parcel.writeInt(checked ? 1 : 0);
    }

    public SavedState(android.os.Parcel in, ClassLoader loader)
    {
        super(in, loader);
        // The int is read in the order writeToParcel wrote it, and any value other than 1 becomes
        // false.
        checked = in.readInt() == 1;
    }

    public SavedState(android.os.Parcelable parcelable)
    {
        super(parcelable);
    }
}

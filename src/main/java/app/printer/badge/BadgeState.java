/*
 * Holds a badge's appearance and content settings and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order with matching
 * write and read calls, because a Parcel carries no field names. Any new field has to go at the
 * same position in both.
 */
package app.printer.badge;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedCreator;

import java.util.Locale;

public final class BadgeState implements Parcelable {
    public Integer badgeFixed;
    public Integer badgeHeight;
    public Integer badgeWidth;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer borderColor;
    public CharSequence contentDescription;
    public int contentDescriptionRes;
    public Integer horizontalInset;
    public Integer horizontalOffset;
    public Integer horizontalPadding;
    public Integer labelTextColor;
    public Integer labelPadding;
    public Integer verticalInset;
    public Integer verticalOffset;
    public Integer verticalPadding;
    public int style;
    /**
     * resId is not written to the Parcel, so an instance restored from one always has 0 here.
     */
    public int resId = 0;

    public int alpha = 255;
    public int maxCharacterCount = -2;
    public int number = -2;
    public Boolean autoHide = true;
    public Locale locale;

    public static final Parcelable.Creator<BadgeState> CREATOR = new IndexedCreator(7);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(style);
        // Nullable Integers go through writeSerializable rather than writeInt, so a null value
        // survives the round trip.
        dest.writeSerializable(backgroundColor);
        dest.writeSerializable(badgeTextColor);
        dest.writeSerializable(borderColor);
        dest.writeSerializable(horizontalOffset);
        dest.writeSerializable(verticalOffset);
        dest.writeSerializable(horizontalPadding);
        dest.writeSerializable(verticalPadding);
        dest.writeInt(alpha);
        dest.writeInt(maxCharacterCount);
        dest.writeInt(number);
        CharSequence contentDescription = this.contentDescription;
        // Only the text is kept: any styling on a spanned description is dropped, and it is read
        // back as a plain String.
        dest.writeString(contentDescription == null ? null : contentDescription.toString());
        dest.writeInt(contentDescriptionRes);
        dest.writeSerializable(labelTextColor);
        dest.writeSerializable(labelPadding);
        dest.writeSerializable(verticalInset);
        dest.writeSerializable(horizontalInset);
        dest.writeSerializable(badgeWidth);
        dest.writeSerializable(badgeHeight);
        dest.writeSerializable(badgeFixed);
        dest.writeSerializable(autoHide);
        dest.writeSerializable(locale);
    }

    /**
     * Keeps the initializer defaults, such as alpha 255 and autoHide true, and leaves every
     * nullable Integer null.
     */
    public BadgeState() {
    }

    /**
     * Field initializers run before this body, so the alpha, maxCharacterCount, number and
     * autoHide defaults are replaced by whatever the Parcel holds.
     */
    public BadgeState(Parcel in) {
        style = in.readInt();
        backgroundColor = (Integer) in.readSerializable();
        badgeTextColor = (Integer) in.readSerializable();
        borderColor = (Integer) in.readSerializable();
        horizontalOffset = (Integer) in.readSerializable();
        verticalOffset = (Integer) in.readSerializable();
        horizontalPadding = (Integer) in.readSerializable();
        verticalPadding = (Integer) in.readSerializable();
        alpha = in.readInt();
        maxCharacterCount = in.readInt();
        number = in.readInt();
        contentDescription = in.readString();
        contentDescriptionRes = in.readInt();
        labelTextColor = (Integer) in.readSerializable();
        labelPadding = (Integer) in.readSerializable();
        verticalInset = (Integer) in.readSerializable();
        horizontalInset = (Integer) in.readSerializable();
        badgeWidth = (Integer) in.readSerializable();
        badgeHeight = (Integer) in.readSerializable();
        badgeFixed = (Integer) in.readSerializable();
        // These casts depend on the write order; a Parcel written in a different layout would
        // throw ClassCastException or read misaligned values.
        autoHide = (Boolean) in.readSerializable();
        locale = (Locale) in.readSerializable();
    }
}

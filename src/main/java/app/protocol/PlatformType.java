/*
 * Lists client operating systems for protobuf encoding; each constant keeps a fixed wire number,
 * and getNumber returns it during encoding.
 */
package app.protocol;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum PlatformType implements ProtoEnum {
    /* Unspecified OS */
    UNKNOWN_OS(0),
    /* Android OS */
    ANDROID(1),
    /* iOS */
    IOS(2),
    /* WEB */
    WEB(3);

    public final int wireValue;

    PlatformType(int value) {
        wireValue = value;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}

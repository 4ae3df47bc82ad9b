/*
 * Lists message event kinds for protobuf encoding; each constant stores a fixed wire number, which
 * getNumber returns to the encoder.
 */
package app.protocol;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum EventType implements ProtoEnum {
    /* Unspecified event type */
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int wireValue;

    EventType(int value) {
        wireValue = value;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}

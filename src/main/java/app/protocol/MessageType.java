/*
 * Lists message kinds for protobuf encoding; each constant keeps its wire number, and getNumber
 * hands it to the encoder.
 */
package app.protocol;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int wireValue;

    MessageType(int value) {
        wireValue = value;
    }

    @Override
    public final int getNumber() {
        return wireValue;
    }
}

// Stand-in for firebase-encoders-proto's ProtoEnum, the interface of the FCM protocol's enums: each value has its number on the wire.
package com.google.firebase.encoders.proto;

public interface ProtoEnum {
   int getNumber();
}

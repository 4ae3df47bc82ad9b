// Stand-in for the FCM protocol's enum interface: each value has its number on the wire.
package app.protocol;

public interface ProtocolValue {
   int getValue();
}

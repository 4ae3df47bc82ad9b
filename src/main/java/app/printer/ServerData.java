/*
 * An immutable value holding twelve int settings, all set once in the constructor. equals,
 * hashCode and toString each cover all twelve fields, so two instances built from the same numbers
 * compare equal, hash alike and print the same. This makes them interchangeable as map keys or in
 * comparisons.
 */
package app.printer;

public final class ServerData {
    public final int dEGIDapiHost;
    public final int dEGIDclientId;
    public final int dEGIDclientPrivate;
    public final int dEGIDidTokenIss;
    public final int dEGIDloginHost;
    public final int dEGIDredirectUrl;
    public final int dEGIDscope;
    public final int dPortBackendMobileUrl;
    public final int dPortBackendUrl;
    public final int dPortLoginPageUrl;
    public final int dProductionMonitorUrl;
    public final int dSmartDeviceBackendUrl;

    /**
     * The parameter order differs from the field declaration order: dEGIDapiHost is declared first
     * but is the fourth argument, so pass values by position carefully.
     */
    public ServerData(int dEGIDclientId, int dEGIDclientPrivate, int dEGIDloginHost, int dEGIDapiHost, int dEGIDredirectUrl, int dEGIDscope, int dEGIDidTokenIss, int dPortBackendUrl, int dPortLoginPageUrl, int dProductionMonitorUrl, int dPortBackendMobileUrl, int dSmartDeviceBackendUrl) {
        this.dEGIDclientId = dEGIDclientId;
        this.dEGIDclientPrivate = dEGIDclientPrivate;
        this.dEGIDloginHost = dEGIDloginHost;
        this.dEGIDapiHost = dEGIDapiHost;
        this.dEGIDredirectUrl = dEGIDredirectUrl;
        this.dEGIDscope = dEGIDscope;
        this.dEGIDidTokenIss = dEGIDidTokenIss;
        this.dPortBackendUrl = dPortBackendUrl;
        this.dPortLoginPageUrl = dPortLoginPageUrl;
        this.dProductionMonitorUrl = dProductionMonitorUrl;
        this.dPortBackendMobileUrl = dPortBackendMobileUrl;
        this.dSmartDeviceBackendUrl = dSmartDeviceBackendUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(obj instanceof ServerData)) {
            return false;
        }
        ServerData serverData = (ServerData) obj;
        // Compares all twelve primitive fields with ==; a single differing value makes the
        // instances unequal.
        if (this.dEGIDclientId == serverData.dEGIDclientId && this.dEGIDclientPrivate == serverData.dEGIDclientPrivate && this.dEGIDloginHost == serverData.dEGIDloginHost && this.dEGIDapiHost == serverData.dEGIDapiHost && this.dEGIDredirectUrl == serverData.dEGIDredirectUrl && this.dEGIDscope == serverData.dEGIDscope && this.dEGIDidTokenIss == serverData.dEGIDidTokenIss && this.dPortBackendUrl == serverData.dPortBackendUrl && this.dPortLoginPageUrl == serverData.dPortLoginPageUrl && this.dProductionMonitorUrl == serverData.dProductionMonitorUrl && this.dPortBackendMobileUrl == serverData.dPortBackendMobileUrl && this.dSmartDeviceBackendUrl == serverData.dSmartDeviceBackendUrl) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(x) returns x, so this is the usual 31-based fold in constructor order:
        // ((clientId*31 + clientPrivate)*31 + loginHost)*31 and so on, ending with +
        // dSmartDeviceBackendUrl. For example, clientId=1 and clientPrivate=2 give 33 after two
        // steps, which is then multiplied by 31 ten more times, wrapping silently on int overflow.
        // Equal instances always give equal hashes.
        return Integer.hashCode(this.dSmartDeviceBackendUrl) + ((Integer.hashCode(this.dPortBackendMobileUrl) + ((Integer.hashCode(this.dProductionMonitorUrl) + ((Integer.hashCode(this.dPortLoginPageUrl) + ((Integer.hashCode(this.dPortBackendUrl) + ((Integer.hashCode(this.dEGIDidTokenIss) + ((Integer.hashCode(this.dEGIDscope) + ((Integer.hashCode(this.dEGIDredirectUrl) + ((Integer.hashCode(this.dEGIDapiHost) + ((Integer.hashCode(this.dEGIDloginHost) + ((Integer.hashCode(this.dEGIDclientPrivate) + (Integer.hashCode(this.dEGIDclientId) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field with its number in constructor order, for example
        // "ServerData(dEGIDclientId=1, dEGIDclientPrivate=2, …)".
        return "ServerData(dEGIDclientId=" + this.dEGIDclientId + ", dEGIDclientPrivate=" + this.dEGIDclientPrivate + ", dEGIDloginHost=" + this.dEGIDloginHost
                + ", dEGIDapiHost=" + this.dEGIDapiHost + ", dEGIDredirectUrl=" + this.dEGIDredirectUrl + ", dEGIDscope=" + this.dEGIDscope + ", dEGIDidTokenIss=" + this.dEGIDidTokenIss
                + ", dPortBackendUrl=" + this.dPortBackendUrl + ", dPortLoginPageUrl=" + this.dPortLoginPageUrl + ", dProductionMonitorUrl=" + this.dProductionMonitorUrl
                + ", dPortBackendMobileUrl=" + this.dPortBackendMobileUrl + ", dSmartDeviceBackendUrl=" + this.dSmartDeviceBackendUrl + ")";
    }
}

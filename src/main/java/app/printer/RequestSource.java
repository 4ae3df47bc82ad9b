/*
 * Holds the values for one backend request: access token, user, body, method code, URL and API
 * version. Equality covers all six fields. ConfirmationPoller builds one for the workflow call and
 * passes it to SmartDeviceRepository.sendRequest.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RequestSource {
    public final String accessToken;
    public final BackendData.User user;
    public final String requestBody;
    public final int method;
    public final String url;
    public final int apiVersion;

    public RequestSource(String accessToken, BackendData.User user, String requestBody, int method, String url, int apiVersion) {
        // Only accessToken and url are checked, so user and requestBody may be null. equals,
        // hashCode and toString all cope with that.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(url, "url");
        this.accessToken = accessToken;
        this.user = user;
        this.requestBody = requestBody;
        this.method = method;
        this.url = url;
        this.apiVersion = apiVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RequestSource)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.accessToken, ((RequestSource)other).accessToken)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.user, ((RequestSource)other).user)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.requestBody, ((RequestSource)other).requestBody)) {
            return false;
        }
        if(this.method != ((RequestSource)other).method) {
            return false;
        }
        // Fields are compared in declaration order, stopping at the first difference. method and
        // apiVersion use ==, the others null-safe equality.
        return Intrinsics.areEqual(this.url, ((RequestSource)other).url) ? this.apiVersion == ((RequestSource)other).apiVersion : false;
    }

    /**
     * apiVersion is added last without a multiplier. Two sources that differ only by apiVersion 0
     * versus 1 therefore hash exactly 1 apart.
     */
    @Override
    public final int hashCode() {
        // Uses the 31-multiplier combination in field order. A null user or requestBody hashes as 0.
        return Integer.hashCode(this.apiVersion) + (this.url.hashCode() + (((Objects.hashCode(this.requestBody) + (Objects.hashCode(this.user) + this.accessToken.hashCode() * 0x1F) * 0x1F) * 0x1F + this.method) * 0x1F)) * 0x1F;
    }

    @Override
    public final String toString() {
        return "RequestSource(accessToken=" + this.accessToken + ", user=" + this.user + ", requestBody=" + this.requestBody + ", method=" + this.method + ", url=" + this.url + ", apiVersion=" + this.apiVersion + ')';
    }
}

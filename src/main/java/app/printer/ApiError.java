package app.printer;

/**
 * Failure kinds that PortalResponseListener derives from an HTTP status, or from having none.
 */
public enum ApiError {
    InvalidResponse,
    ServerError,
    InvalidAccessToken,
    NoNetworkConnection
}

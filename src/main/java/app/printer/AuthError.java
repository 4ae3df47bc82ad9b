/*
 * Lists the failure reasons the sign-in flow reports, such as ServiceUnregistered from the
 * registration check.
 */
package app.printer;

public enum AuthError {
    InteractionRequired,
    RegistrationRequested,
    MigrationCanceled,
    ServiceUnregistered,
    InvalidResponse,
    InvalidRequest,
    ServerError,
    InvalidRefreshToken,
    InvalidAccessToken,
    InvalidAuthenticationCode,
    NoNetworkConnection;
}

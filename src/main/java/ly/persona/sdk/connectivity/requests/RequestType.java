package ly.persona.sdk.connectivity.requests;

/**
 * HTTP verb of a request; the constant's name is sent as the method.
 */
public enum RequestType {
    GET
}

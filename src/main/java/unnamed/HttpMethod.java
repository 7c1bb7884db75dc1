/*
 * Enum of three HTTP methods, each carrying its name as value.
 */
package unnamed;

public enum HttpMethod {
    GET("GET"),
    POST("POST"),
    DELETE("DELETE");

    public final String value;

    private HttpMethod(String value) {
        this.value = value;
    }
}

/*
 * Three estimate states, each carrying an uppercase string in value, such as Final with "FINAL".
 */
package unnamed;

public enum EstimateStatus {
    NotCurrentlyKnown("NOT_CURRENTLY_KNOWN"),
    Estimated("ESTIMATED"),
    Final("FINAL");

    public final String value;

    EstimateStatus(String str) {
        this.value = str;
    }
}

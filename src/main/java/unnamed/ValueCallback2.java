/*
 * Callback type that adds one accept method taking a Payload on top of BaseCallback.
 */
package unnamed;

public interface ValueCallback2 extends BaseCallback {

    void accept(Payload payload);

}

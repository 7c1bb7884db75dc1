/*
 * UiContract implementation holding one UiHandler given at construction.
 */
package unnamed

class UiWrapper4 : UiContract {
    val ui: UiHandler

    constructor(ui: UiHandler) {
        this.ui = ui
    }
}

/*
 * Serializable rename request carrying old name, password, editable new-name input, and a changed
 * flag starting false.
 */
package unnamed

import java.io.Serializable

class CompanyRenameRequest(val oldCompanyName: String, val password: String, var newCompanyName: TextInputState) : Serializable {
    var changed = false
}

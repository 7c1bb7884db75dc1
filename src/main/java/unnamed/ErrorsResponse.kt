/*
 * Mutable holder for ErrorResponse entries under the field name "errors".
 */
package unnamed

data class Errors(
    @field:Exposed
    @field:FieldName("errors")
    var errors: List<ErrorResponse>
)

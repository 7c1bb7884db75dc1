/*
 * Pairs an optional name with a list of Address values, exposed as an AddressSource.
 */
package unnamed

class AddressList(val name: String?, val addressList: List<Address>) : AddressSource

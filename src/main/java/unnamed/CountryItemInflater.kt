/*
 * CountryItemInflater and SpaceConstraintItemBinding are one and the same class.
 */
package unnamed

typealias CountryItemInflater = SpaceConstraintItemBinding

/*
 * Makes SearchFilterCollection a second name for FiltersBuilderFactory; both names are
 * interchangeable.
 */
package unnamed

typealias SearchFilterCollection = FiltersBuilderFactory

/*
 * Wraps an adverts response as arguments that satisfy ArgsContract2.
 */
package unnamed

class UiHolder10(val ui: AdvertsResponse) : ArgsContract2

/*
 * A UiEffect that wraps a ScreenEvent, exposed through a BaseEvent field.
 */
package unnamed

class EventHolder(event: ScreenEvent) : UiEffect {

  @JvmField
  val event: BaseEvent = event
}

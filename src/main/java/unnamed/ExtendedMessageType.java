/*
 * Adds no members to AreaEvent; it only marks a subtype of it.
 */
package unnamed;

public interface ExtendedMessageType extends AreaEvent {}

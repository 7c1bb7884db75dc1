package unnamed

/** An action the basic offered advert flow sends to its screen: a step event or a message. */
interface UiState4

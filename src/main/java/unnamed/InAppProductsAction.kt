package unnamed

/** An action of the in-app products screen, handed to its boosts delegate. */
interface InAppProductsAction

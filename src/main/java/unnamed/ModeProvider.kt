/*
 * Implements ModeProviderInterface by holding one SearchMode fixed at construction.
 */
package unnamed

class ModeProvider(val modeFor: SearchMode) : ModeProviderInterface

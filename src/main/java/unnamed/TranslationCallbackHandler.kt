/*
 * Lets the Android view translation system show, hide or clear translations in a Compose view by
 * walking its current semantics nodes. Each method first sets the manager's translateStatus, to 2
 * on show and to 1 on hide or clear. It then calls each node's own translation action. Nodes
 * without the translatedShown key or without the action are skipped. Every method returns true.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback

class TranslationCallbackHandler : ViewTranslationCallback {
    override fun onShowTranslation(view: View): Boolean {
        val translationManager = (view as AndroidComposeView).translationManager
        translationManager.translateStatus = 2
        // Only nodes whose translatedShown is false are switched, so nodes already showing a
        // translation are not asked again.
        for (messageVH in translationManager.currentSemanticsNodes().values) {
            val semanticsNode = messageVH.node.config
            if (semanticsNode.getOrNull(TranslationSemanticKeys.translatedShown) == false) {
                val semanticAction = semanticsNode.props[TranslationSemanticActions.setTranslated] as SemanticAction<*>?
                (semanticAction?.action as Function1<Boolean, Boolean>?)?.invoke(true)
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val translationManager = (view as AndroidComposeView).translationManager
        translationManager.translateStatus = 1
        for (messageVH in translationManager.currentSemanticsNodes().values) {
            val semanticsNode = messageVH.node.config
            // This is the mirror of show: only nodes currently showing a translation are switched
            // back with false.
            if (semanticsNode.getOrNull(TranslationSemanticKeys.translatedShown) == true) {
                val semanticAction = semanticsNode.props[TranslationSemanticActions.setTranslated] as SemanticAction<*>?
                (semanticAction?.action as Function1<Boolean, Boolean>?)?.invoke(false)
            }
        }
        return true
    }

    override fun onClearTranslation(view: View): Boolean {
        val translationManager = (view as AndroidComposeView).translationManager
        translationManager.translateStatus = 1
        for (messageVH in translationManager.currentSemanticsNodes().values) {
            val semanticsNode = messageVH.node.config
            // Any node with a translatedShown value, true or false, has its translation cleared,
            // not only the shown ones.
            if (semanticsNode.getOrNull(TranslationSemanticKeys.translatedShown) != null) {
                val semanticAction = semanticsNode.props[TranslationSemanticActions.clearTranslation] as SemanticAction<*>?
                (semanticAction?.action as Function0<Boolean>?)?.invoke()
            }
        }
        return true
    }
}

/*
 * Routes a two-argument callback to one of 21 branches chosen by kind, acting as a function
 * reference over a bound receiver. Each branch casts p1 to a String, Boolean or Coordinates and p2
 * to FieldState, takes a helper object from the receiver, usually calls prepare() on it, and
 * passes a newly built AppStateBridge object to one of the helper's launch methods. Every branch
 * returns Unit, so invoke's result carries no data. A receiver or argument of the wrong type
 * throws ClassCastException.
 */
package unnamed

import com.ralletix.model.business.Coordinates

/**
 * The constructor arguments reach FunctionReferenceBase in a different order than they are
 * declared: flag moves ahead of owner, and receiver moves after it. Only kind is kept as a field
 * of this class.
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String?,
    signature: String?,
    flag: Int,
    val kind: Int,
) : FunctionReferenceBase(arity, flag, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    /**
     * kind selects the branch. The inherited receiver must be the type that branch casts to; for
     * example, kind 0 needs a DraftAdvertViewModel2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                // In this branch and most others, prepare() runs before the launch call. Kinds 17
                // and 18 skip it.
                val bridge8 = (receiver as DraftAdvertViewModel2).draftHandler
                bridge8.prepare()
                bridge8.launchLoadAbout(AppStateBridgeSuspend2(arg1, bridge8, arg0, null, 0))
                return Unit
            }
            // Same shape as kind 0, but the work is wrapped in AppStateBridgeSuspend instead of
            // AppStateBridgeSuspend2, as it also is in kinds 6 and 19.
            1 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge7 = (receiver as EventViewModel).viewModel
                bridge7.prepare()
                bridge7.launchInScope(AppStateBridgeSuspend(arg1, bridge7, arg0, null, 0))
                return Unit
            }
            // Boolean branch: work starts only when p1 is true. When p1 is false, the branch
            // returns Unit without calling prepare().
            2 -> {
                val arg0 = p1 as Boolean
                val arg1 = p2 as FieldState
                val bridge6 = (receiver as EventViewModel).viewModel
                if (arg0) {
                    bridge6.prepare()
                    bridge6.launchInScope(AppStateBridge16(arg1, bridge6, null, 11))
                }
                return Unit
            }
            3 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge5 = (receiver as AddressViewModel).viewModel
                bridge5.prepare()
                bridge5.runInScope(AppStateBridgeSuspend2(arg1, bridge5, arg0, null, 1))
                return Unit
            }
            4 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge4 = (receiver as HandlerHolder).viewModel
                bridge4.prepare()
                bridge4.launchNavigation(AppStateBridgeSuspend2(arg1, bridge4, arg0, null, 2))
                return Unit
            }
            5 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge3 = (receiver as AccountViewModel2).viewModel
                bridge3.prepare()
                bridge3.launchTaskDispatched(AppStateBridgeSuspend2(arg1, bridge3, arg0, null, 6))
                return Unit
            }
            6 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge2 = (receiver as ConversationViewModel3).interactor
                bridge2.prepare()
                bridge2.launchInScope(AppStateBridgeSuspend(arg1, bridge2, arg0, null, 3))
                return Unit
            }
            // Unlike kinds 2 and 12, this branch forwards the Boolean into the bridge object, so
            // prepare and launch run for both true and false.
            7 -> {
                val arg0 = p1 as Boolean
                val arg1 = p2 as FieldState
                val bridge = (receiver as ConversationViewModel3).interactor
                bridge.prepare()
                bridge.launchInScope(AppStateBridge3(arg1, bridge, arg0, null, 1))
                return Unit
            }
            8 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge13 = (receiver as MessagesViewModel).repository
                bridge13.prepare()
                bridge13.launch(AppStateBridgeSuspend2(arg1, bridge13, arg0, null, 8))
                return Unit
            }
            9 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge12 = (receiver as AccountViewModel3).accountRepository
                bridge12.prepare()
                bridge12.launchWithoutError(AppStateBridgeSuspend2(arg1, bridge12, arg0, null, 9))
                return Unit
            }
            // Guarded branch: nothing runs while the helper's draft is null, and the callback
            // returns Unit silently.
            10 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge11 = (receiver as ScreenViewModel).viewModel
                if (bridge11.draft != null) {
                    bridge11.prepare()
                    bridge11.launchInScope(AppStateBridgeSuspend2(arg1, bridge11, arg0, null, 11))
                }
                return Unit
            }
            11 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge10 = (receiver as HomeHolder).viewModel
                bridge10.prepare()
                // This launch overload takes a leading null before the bridge object, unlike the
                // single-argument launch used in kind 8.
                bridge10.launch(null, AppStateBridgeSuspend(arg1, bridge10, arg0, null, 8))
                return Unit
            }
            // As in kind 2, a false p1 skips both prepare() and the launch.
            12 -> {
                val arg0 = p1 as Boolean
                val arg1 = p2 as FieldState
                val bridge9 = (receiver as HomeHolder).viewModel
                if (arg0) {
                    bridge9.prepare()
                    bridge9.launch(null, AppStateBridge10(arg1, bridge9, null, 6))
                }
                return Unit
            }
            // Runs only when preferencesDraft is non-null; otherwise the callback has no effect.
            13 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge19 = (receiver as RoomsHolder).viewModel
                if (bridge19.preferencesDraft != null) {
                    bridge19.prepare()
                    bridge19.launchSaveAction(
                        AppStateBridgeSuspend2(
                            arg1,
                            bridge19,
                            arg0,
                            null,
                            13
                        )
                    )
                }
                return Unit
            }
            14 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge18 = (receiver as RegistrationViewModel).registrationHelper
                bridge18.prepare()
                bridge18.launchTask(AppStateBridgeSuspend2(arg1, bridge18, arg0, null, 14))
                return Unit
            }
            // Builds AppStateBridgeSuspend2 through a different constructor: the helper comes
            // first, then p1 and p2, and there is no trailing number.
            15 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge17 = (receiver as DelegateHolder).viewModel
                bridge17.prepare()
                bridge17.launchTask(AppStateBridgeSuspend2(bridge17, arg0, arg1, null))
                return Unit
            }
            16 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge16 = (receiver as FormHolder).viewModel
                bridge16.prepare()
                bridge16.launchRegistrationTask(AppStateBridgeSuspend2(arg1, bridge16, arg0, null, 17))
                return Unit
            }
            // The only branch taking Coordinates. It checks hasDraft() and launches without
            // calling prepare() first.
            17 -> {
                val arg0 = p1 as Coordinates
                val arg1 = p2 as FieldState
                val bridge20 = (receiver as AdvertFormViewModel3).draftViewModel
                if (bridge20.hasDraft()) {
                    bridge20.launchInScope(AppStateBridgeSuspend2(arg1, bridge20, arg0, null, 18))
                }
                return Unit
            }
            // Launches directly, with no prepare() call and no guard.
            18 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge15 = (receiver as SearchHolder).viewModel
                bridge15.launchLoadFlatmate(AppStateBridgeSuspend2(arg1, bridge15, arg0, null, 19))
                return Unit
            }
            19 -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge14 = (receiver as DraftViewModel2Holder).viewModel
                bridge14.prepare()
                bridge14.launchSaveDraft(AppStateBridgeSuspend(arg1, bridge14, arg0, null, 16))
                return Unit
            }
            else -> {
                val arg0 = p1 as String
                val arg1 = p2 as FieldState
                val bridge = (receiver as DraftAdvertViewModel3).viewModel
                if (bridge.draft != null) {
                    bridge.prepare()
                    bridge.launchCollect(AppStateBridgeSuspend2(arg1, bridge, arg0, null, 21))
                }
                return Unit
            }
        }
    }
}

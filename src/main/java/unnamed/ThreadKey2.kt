package unnamed

import java.io.Serializable

/**
 * The photos step's arguments, kept in the saved state under the step's key: its settings, the
 * draft type, how many rooms the draft has, the photo to open (if any) and whether it edits.
 */
class ThreadKey2(
    val config: PhotoStepConfig,
    val draftType: DraftType,
    val roomCount: Int?,
    val photo: Any?,
    val editing: Boolean,
) : Serializable

package unnamed

import java.io.Serializable

/** Arguments a labels or notes sheet is opened with. */
interface LabelsContainer : Serializable

package unnamed

import com.ralletix.model.business.Label

/** A label the label sheet created, as the label service returned it. */
class LabelCreatedEvent2(val label: Label)

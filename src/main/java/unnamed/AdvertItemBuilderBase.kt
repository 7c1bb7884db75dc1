package unnamed

import com.ralletix.spareroomuk.R

/** The item builders' base class is AdvertViewModelBase. */
typealias AdvertItemBuilderBase = AdvertViewModelBase

/** Wraps a click event as the key of the row that sends it. */
fun AdvertViewModelBase.Companion.key(event: Any): ItemKey = wrapValue(event)

/** Wraps a user action as the row's listener key. */
fun AdvertViewModelBase.Companion.action(event: Any): ItemKey = wrapValue(event)

/** Wraps an option value as the id of the option row that selects it. */
fun AdvertViewModelBase.Companion.optionId(value: Any): ItemKey = wrapValue(value)

fun AdvertViewModelBase.Companion.divider(): DividerItem4 = DividerItem4()

fun AdvertViewModelBase.Companion.divider(builder: AdvertViewModelBase): DividerItem4 = DividerItem4()

fun AdvertViewModelBase.Companion.spacer(builder: AdvertViewModelBase): SpaceItem7 =
    SpaceItem7(builder.getDimensionPixelSize(R.dimen.margin))

fun AdvertViewModelBase.Companion.bottomSpacer(builder: AdvertViewModelBase): SpaceItem7 =
    SpaceItem7(builder.getDimensionPixelSize(R.dimen.margin_large))

/** Reads a string with the application the builder was made with. */
fun AdvertViewModelBase.resolveString(id: Int, vararg args: Any?): String = getString(id, *args)

/** Reads a dimension in pixels with the application the builder was made with. */
fun AdvertViewModelBase.getDimension(id: Int): Float = (context as android.app.Application).resources.getDimension(id)

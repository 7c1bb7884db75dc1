package unnamed

/** The colours a label can be given, from the app's colour resources. */
object ColorPalette2 {
    val colors: List<LabelDefinition> = listOf(
        LabelDefinition("orient", "#015E85"),
        LabelDefinition("astronaut_blue", "#013E62"),
        LabelDefinition("astronaut_blue_to_swamp", "#1F4E6B"),
        LabelDefinition("torch_red", "#FF1F3D"),
        LabelDefinition("tower_grey", "#A9BDBF"),
        LabelDefinition("dust_grey", "#999999"),
        LabelDefinition("mineshaft_to_mirage", "#333333"),
    )
}

/*
 * Holds forty-two Long colors plus a ShapeStyle that sits between color10 and color11, and gives
 * the class value equality by hand. equals compares each color through ColorValue.areEqual and the
 * shape with !=, and it returns false at the first field that differs. hashCode folds the same
 * forty-three fields, in the same order, into a hash that multiplies by 31 at each step. The class
 * is not a data class, so these two overrides are what let two palettes built separately match
 * each other as map keys or set members.
 */
package unnamed

class ColorPalette(
    val color1: Long,
    val color2: Long,
    val color3: Long,
    val color4: Long,
    val color5: Long,
    val color6: Long,
    val color7: Long,
    val color8: Long,
    val color9: Long,
    val color10: Long,
    val shape: ShapeStyle,
    val color11: Long,
    val color12: Long,
    val color13: Long,
    val color14: Long,
    val color15: Long,
    val color16: Long,
    val color17: Long,
    val color18: Long,
    val color19: Long,
    val color20: Long,
    val color21: Long,
    val color22: Long,
    val color23: Long,
    val color24: Long,
    val color25: Long,
    val color26: Long,
    val color27: Long,
    val color28: Long,
    val color29: Long,
    val color30: Long,
    val color31: Long,
    val color32: Long,
    val color33: Long,
    val color34: Long,
    val color35: Long,
    val color36: Long,
    val color37: Long,
    val color38: Long,
    val color39: Long,
    val color40: Long,
    val color41: Long,
    val color42: Long,
) {
    /**
     * Returns true at once for the same instance and false for any object that is not a
     * ColorPalette. Otherwise it checks the fields in declaration order, so no field after the
     * first mismatch is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPalette) return false
        // Colors are compared through ColorValue.areEqual rather than ==. hashCode hashes the raw
        // Long, so any two values that areEqual accepts must also have equal Long hash codes for
        // equals and hashCode to agree.
        if (!ColorValue.areEqual(color1, other.color1)) return false
        if (!ColorValue.areEqual(color2, other.color2)) return false
        if (!ColorValue.areEqual(color3, other.color3)) return false
        if (!ColorValue.areEqual(color4, other.color4)) return false
        if (!ColorValue.areEqual(color5, other.color5)) return false
        if (!ColorValue.areEqual(color6, other.color6)) return false
        if (!ColorValue.areEqual(color7, other.color7)) return false
        if (!ColorValue.areEqual(color8, other.color8)) return false
        if (!ColorValue.areEqual(color9, other.color9)) return false
        if (!ColorValue.areEqual(color10, other.color10)) return false
        // ShapeStyle is compared by its own equals, and hashCode uses its own hashCode, so those
        // two must agree with each other as well.
        if (shape != other.shape) return false
        if (!ColorValue.areEqual(color11, other.color11)) return false
        if (!ColorValue.areEqual(color12, other.color12)) return false
        if (!ColorValue.areEqual(color13, other.color13)) return false
        if (!ColorValue.areEqual(color14, other.color14)) return false
        if (!ColorValue.areEqual(color15, other.color15)) return false
        if (!ColorValue.areEqual(color16, other.color16)) return false
        if (!ColorValue.areEqual(color17, other.color17)) return false
        if (!ColorValue.areEqual(color18, other.color18)) return false
        if (!ColorValue.areEqual(color19, other.color19)) return false
        if (!ColorValue.areEqual(color20, other.color20)) return false
        if (!ColorValue.areEqual(color21, other.color21)) return false
        if (!ColorValue.areEqual(color22, other.color22)) return false
        if (!ColorValue.areEqual(color23, other.color23)) return false
        if (!ColorValue.areEqual(color24, other.color24)) return false
        if (!ColorValue.areEqual(color25, other.color25)) return false
        if (!ColorValue.areEqual(color26, other.color26)) return false
        if (!ColorValue.areEqual(color27, other.color27)) return false
        if (!ColorValue.areEqual(color28, other.color28)) return false
        if (!ColorValue.areEqual(color29, other.color29)) return false
        if (!ColorValue.areEqual(color30, other.color30)) return false
        if (!ColorValue.areEqual(color31, other.color31)) return false
        if (!ColorValue.areEqual(color32, other.color32)) return false
        if (!ColorValue.areEqual(color33, other.color33)) return false
        if (!ColorValue.areEqual(color34, other.color34)) return false
        if (!ColorValue.areEqual(color35, other.color35)) return false
        if (!ColorValue.areEqual(color36, other.color36)) return false
        if (!ColorValue.areEqual(color37, other.color37)) return false
        if (!ColorValue.areEqual(color38, other.color38)) return false
        if (!ColorValue.areEqual(color39, other.color39)) return false
        if (!ColorValue.areEqual(color40, other.color40)) return false
        if (!ColorValue.areEqual(color41, other.color41)) return false
        if (!ColorValue.areEqual(color42, other.color42)) return false
        return true
    }

    /**
     * Starts from the hash of color1. For each later field it multiplies the running value by 31
     * and adds that field's hash, and Int overflow simply wraps around. With just two fields
     * hashing to 5 and 7, the result would be 31 * 5 + 7 = 162.
     */
    override fun hashCode(): Int {
        // Long.hashCode XORs the upper and lower 32 bits, so a value below 2^31, such as 5L,
        // hashes to itself (5).
        var result = color1.hashCode()
        result = 31 * result + color2.hashCode()
        result = 31 * result + color3.hashCode()
        result = 31 * result + color4.hashCode()
        result = 31 * result + color5.hashCode()
        result = 31 * result + color6.hashCode()
        result = 31 * result + color7.hashCode()
        result = 31 * result + color8.hashCode()
        result = 31 * result + color9.hashCode()
        result = 31 * result + color10.hashCode()
        // The shape's hash goes in at the eleventh step, the same position it has in equals.
        result = 31 * result + shape.hashCode()
        result = 31 * result + color11.hashCode()
        result = 31 * result + color12.hashCode()
        result = 31 * result + color13.hashCode()
        result = 31 * result + color14.hashCode()
        result = 31 * result + color15.hashCode()
        result = 31 * result + color16.hashCode()
        result = 31 * result + color17.hashCode()
        result = 31 * result + color18.hashCode()
        result = 31 * result + color19.hashCode()
        result = 31 * result + color20.hashCode()
        result = 31 * result + color21.hashCode()
        result = 31 * result + color22.hashCode()
        result = 31 * result + color23.hashCode()
        result = 31 * result + color24.hashCode()
        result = 31 * result + color25.hashCode()
        result = 31 * result + color26.hashCode()
        result = 31 * result + color27.hashCode()
        result = 31 * result + color28.hashCode()
        result = 31 * result + color29.hashCode()
        result = 31 * result + color30.hashCode()
        result = 31 * result + color31.hashCode()
        result = 31 * result + color32.hashCode()
        result = 31 * result + color33.hashCode()
        result = 31 * result + color34.hashCode()
        result = 31 * result + color35.hashCode()
        result = 31 * result + color36.hashCode()
        result = 31 * result + color37.hashCode()
        result = 31 * result + color38.hashCode()
        result = 31 * result + color39.hashCode()
        result = 31 * result + color40.hashCode()
        result = 31 * result + color41.hashCode()
        result = 31 * result + color42.hashCode()
        return result
    }
}

/*
 * Wraps a color packed into a Long, with static helpers that unpack its channels and color space,
 * replace alpha, compare colors and convert between spaces. The low 6 bits of the Long index UR.u
 * to pick the color space, and they also choose which bit layout the channel readers decode. The
 * named constants are built through z41 factories when the companion is initialized.
 */
package unnamed

class Color2(val value: Long) {
    override fun equals(other: Any?): Boolean =
        other is Color2 && value == other.value

    override fun hashCode(): Int =
        value.hashCode()

    override fun toString(): String =
        toStringOf(value)

    companion object {
        @JvmField
        val Black = z41.c(0xFF000000L)

        init {
            z41.c(0xFF444444L)
            z41.c(0xFF888888L)
            z41.c(0xFFCCCCCCL)
        }

        @JvmField
        val White = z41.c(0xFFFFFFFFL)

        @JvmField
        val Red = z41.c(0xFFFF0000L)

        init {
            z41.c(0xFF00FF00L)
        }

        @JvmField
        val Blue = z41.c(0xFF0000FFL)

        init {
            z41.c(0xFFFFFF00L)
            z41.c(0xFF00FFFFL)
            z41.c(0xFFFF00FFL)
        }

        @JvmField
        val Transparent = z41.b(0)

        @JvmField
        val Unspecified = z41.a(0.0f, 0.0f, 0.0f, 0.0f, UR.s)

        // Reads all four channels and the color space, then repacks them through z41.a with only
        // alpha replaced, so the result stays in the source color space.
        @JvmStatic
        fun withAlpha(
            alpha: Float,
            color: Long
        ): Long =
            z41.a(red(color), green(color), blue(color), alpha, colorSpace(color))

        // Compares the packed bits only, so the same visible color stored in two different color
        // spaces gives false.
        @JvmStatic
        fun compareRaw(
            color1: Long,
            color2: Long
        ): Boolean {
            return color1 == color2
        }

        // With a zero space index, alpha is the top byte over 255, so a top byte of 0x80 gives
        // 128/255 ≈ 0.502. Otherwise it is the 10-bit field at bit 6 over 1023, so 1023 gives 1.0.
        @JvmStatic
        fun alpha(color: Long): Float {
            return if ((color and 0x3fL) == 0L) {
                (color ushr 56 and 0xffL).toFloat() / 255.0f
            } else {
                (color ushr 6 and 0x3ffL).toFloat() / 1023.0f
            }
        }


        // With a zero space index, blue is the byte at bit 32 over 255. With any other index, it
        // is the 16-bit field at bit 16, which Vv0.b turns into the float.
        @JvmStatic
        fun blue(color: Long): Float {
            return if ((color and 0x3fL) == 0L) {
                (color ushr 32 and 0xffL).toFloat() / 255.0f
            } else {
                Vv0.b(((color ushr 16) and 0xffffL).toShort())
            }
        }


        // The 6-bit mask yields 0 to 63, and that value indexes UR.u directly.
        @JvmStatic
        fun colorSpace(color: Long): QR {
            return UR.u[((color and 0x3fL).toInt())]
        }

        // Returns the input unchanged when both spaces are equal. For the UR.c to UR.c, UR.c to
        // UR.t and UR.t to UR.c pairs it reuses the prebuilt lW.e, lW.f and lW.g transforms. For
        // any other pair it builds a new transform on every call, then maps the four decoded
        // channels through it.
        @JvmStatic
        fun convert(color: Long, destination: QR): Long {
            val source = colorSpace(color)
            if (source == destination) return color

            if (source === UR.c) {
                if (destination === UR.c) {
                    return lW.e.a(
                        red(color),
                        green(color),
                        blue(color),
                        alpha(color)
                    )
                } else if (destination === UR.t) {
                    return lW.f.a(
                        red(color),
                        green(color),
                        blue(color),
                        alpha(color)
                    )
                }
            } else if (source === UR.t) {
                if (destination === UR.c) {
                    return lW.g.a(
                        red(color), green(color), blue(
                            color
                        ), alpha(color)
                    )
                }
            }

            val transform = if (source === destination) {
                jW(source, source, 1)
            } else {
                // Both spaces are cast to hL1 and handed to kW only when KR.a holds for each
                // space's b_2 against KR.a; otherwise the general lW transform is built.
                if (KR.a(source.b_2, KR.a) &&
                    KR.a(destination.b_2, KR.a)
                ) {
                    kW(source as hL1, destination as hL1, 0)
                } else {
                    lW(source, destination, 0)
                }
            }
            return transform.a(
                red(color),
                green(color),
                blue(
                    color
                ), alpha(color)
            )
        }

        // Uses the same layout switch as blue: the byte at bit 40, or the 16-bit field at bit 32.
        @JvmStatic
        fun green(color: Long): Float {
            return if ((color and 0x3fL) == 0L) {
                (color ushr 40 and 0xffL).toFloat() / 255.0f
            } else {
                Vv0.b(((color ushr 32) and 0xffffL).toShort())
            }
        }


        // Uses the same layout switch as blue: the byte at bit 48, or the 16-bit field at bit 48.
        @JvmStatic
        fun red(color: Long): Float {
            return if ((color and 0x3fL) == 0L) {
                (color ushr 48 and 0xffL).toFloat() / 255.0f
            } else {
                Vv0.b(((color ushr 48) and 0xffffL).toShort())
            }
        }

        // Prints the decoded channels in red, green, blue, alpha order, followed by the a property
        // of the color's space.
        @JvmStatic
        fun toStringOf(color: Long) = "Color(${red(color)}, ${green(color)}, ${
            blue(color)
        }, ${alpha(color)}, ${colorSpace(color).a})"
    }
}

/*
 * Masks text by replacing every character with a bullet. The length stays the same, so offsets map
 * one to one.
 */
package unnamed;

public final class BulletPasswordTransformation implements FontResolver {
    public final char maskCharacter;

    public BulletPasswordTransformation() {
        super();
        this.maskCharacter = '\u2022';
    }

    @Override
	public final TransformedText resolve(final AnnotatedString annotatedString) {
        // The bullet is repeated once per input character, so the masked text is as long as the
        // original and the identity offset mapping stays valid. For example, "abc" becomes three
        // bullets.
        return new TransformedText(new AnnotatedString(StringExtensions.repeat(annotatedString.text.length(), String.valueOf(this.maskCharacter)), null, 6), OffsetMappingHolder.IDENTITY);
    }

    @Override
	public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof BulletPasswordTransformation)) {
            return false;
        }

        // Two instances are equal when they mask with the same character, and hashCode is derived
        // from that same character.
        return this.maskCharacter == ((BulletPasswordTransformation)other).maskCharacter;
    }

    @Override
	public final int hashCode() {
        return Character.hashCode(this.maskCharacter);
    }
}

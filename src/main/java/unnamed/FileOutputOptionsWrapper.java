/*
 * Public wrapper around internal file output options. Equality and hashing delegate to the wrapped
 * options, and toString reuses their text under the public name.
 */
package unnamed;

public final class FileOutputOptionsWrapper extends ObservableProperty {

    public final FileOutputOptionsInternal options;

    public FileOutputOptionsWrapper(final FileOutputOptionsInternal options) {
        super(11, options);
        this.options = options;
    }

    @Override
	public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FileOutputOptionsWrapper)) {
            return false;
        }
        return this.options.equals(((FileOutputOptionsWrapper)other).options);
    }

    @Override
	public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
	public final String toString() {
        // Only the first match is replaced. For example, "FileOutputOptionsInternal{...}" becomes
        // "FileOutputOptions{...}".
        return this.options.toString().replaceFirst("FileOutputOptionsInternal", "FileOutputOptions");
    }
}

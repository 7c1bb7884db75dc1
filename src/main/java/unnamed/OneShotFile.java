/*
 * File storage that hands out its root file on the first currentFile call and null on every later
 * call, since the consumed flag is never cleared in this class.
 */
package unnamed;

import java.io.File;

public final class OneShotFile extends FileStorage
{
    public boolean consumed;
    
    public OneShotFile(final File file) {
        super(file);
    }
    
    @Override
    public final File currentFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return getRoot();
    }
}

/*
 * Mapper whose behaviour is picked by kind: kind 0 treats target as a Recorder and starts it in
 * streaming mode, returning null, while any other kind stores the incoming session in the shared
 * SessionHolder, configures the intent factory with target as a Context and returns that holder.
 */
package unnamed;

import android.content.Context;
import com.ralletix.model.business.Session;

public final class SwitchingMapper implements Mapper
{
    public final int kind;
    public final Object target;
    
    public SwitchingMapper(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final Session session = (Session)o;
                final SessionHolder instance = SessionHolder.INSTANCE;
                // The holder is one shared instance, so each call replaces the session seen by
                // every other user of it.
                instance.session = session;
                PostAdvertIntentFactory.configure((Context)this.target);
                return instance;
            }
            case 0: {
                final Void void1 = (Void)o;
                final StreamingMode streaming = StreamingMode.STREAMING;
                ((Recorder)this.target).start(streaming);
                return null;
            }
        }
    }
}

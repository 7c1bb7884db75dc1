package unnamed;

import java.security.GeneralSecurityException;

public interface SecurityOperation {
   /**
    * May throw GeneralSecurityException; callers must handle or propagate it.
    */
   Object apply(ContinuationState state) throws GeneralSecurityException;
}

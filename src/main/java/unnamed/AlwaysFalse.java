package unnamed;

/** Filter action that always returns false. */
public final class AlwaysFalse implements SearchFilterAction {
  /**
   * Never enabled.
   */
  @Override
  public final boolean isEnabled() {
    return false;
  }
}

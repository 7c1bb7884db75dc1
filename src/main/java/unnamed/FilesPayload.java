/*
 * Holds a files list and an orgId string, with value-based equality, a matching hash code and a
 * readable string form.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends PayloadBase {
  public final List files;
  public final String orgId;

  public FilesPayload(String orgId, List files) {
    this.files = files;
    this.orgId = orgId;
  }

  @Override
  public final boolean equals(Object o) {
    // files must be non-null, since its equals and hashCode are called directly; orgId may be
    // null, and two nulls compare equal.
    if (o == this) {
      return true;
    } else {
      if (o instanceof FilesPayload) {
        PayloadBase multiPayload = (PayloadBase) o;
        if (this.files.equals(((FilesPayload) multiPayload).files)) {
          if (this.orgId == null ? ((FilesPayload) multiPayload).orgId == null : this.orgId.equals(((FilesPayload) multiPayload).orgId)) {
            return true;
          }
        }
      }
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Combines both fields used by equals, so equal payloads always hash alike; a null orgId
    // contributes 0.
    int f = (this.files.hashCode() ^ 1000003) * 1000003;
    int g = this.orgId == null ? 0 : this.orgId.hashCode();
    return f ^ g;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId=");
    return StringUtils2.appendField(builder, this.orgId, "}");
  }
}

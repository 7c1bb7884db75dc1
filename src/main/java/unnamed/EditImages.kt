package unnamed

import java.io.Serializable

/** The image entries of an upload request: photos taken on the device and picked files. */
object EditImages {
    class LocalPhoto : Serializable

    class FileItem : Serializable
}

package unnamed

import java.io.Serializable

/** Arguments handed on unchanged; they carry no values. */
class ArgsData : Serializable

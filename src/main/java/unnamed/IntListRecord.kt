package unnamed

/** A grid item that spans every column, recorded by its adapter position. */
class IntListRecord {
    var position = 0
}

package unnamed

import javax.inject.Inject

/** Injected into the full-screen map; the map itself comes from the map fragment in its layout. */
open class MapController @Inject constructor()

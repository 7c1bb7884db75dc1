package unnamed

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper

/**
 * Room's open callback for the database. The schema's identity hash was not kept, so an empty
 * one is written on create and matched on open.
 */
class OpenCallback(config: DatabaseConfiguration, delegate: RoomOpenHelper.Delegate) :
    RoomOpenHelper(config, delegate, "", "")

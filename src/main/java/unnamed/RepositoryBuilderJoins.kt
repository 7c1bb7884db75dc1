package unnamed

// Constructor argument types of SearchListRepository under the names of what the DI passes.

/** The advert form mapper the DI passes as the repository's params builder. */
typealias AdvertParamsBuilder = AdvertFormMapper

/** The address builder the DI passes as the repository's draft builder. */
typealias AdvertDraftBuilder = AddressBuilder

/** The permission request (kind 3) the DI passes for taking photos. */
typealias TakePhotoPermissions = PermissionRequest

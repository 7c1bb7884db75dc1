package unnamed

/** The stored filters of a search as request parameters. */
val SearchEntity.parameters: RequestParameters
    get() = RequestParameters().also { request ->
        filters?.allParams()?.forEach { (name, value) -> request[name] = value }
    }

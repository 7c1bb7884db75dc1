package unnamed

typealias QueryHandler = androidx.appcompat.widget.SearchView

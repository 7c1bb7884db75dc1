package unnamed

typealias JsonSerializer = com.google.gson.Gson

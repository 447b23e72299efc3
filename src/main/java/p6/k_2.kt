package p6

/** The models' short name for Moshi's JSON-name annotation. */
typealias k_2 = com.squareup.moshi.Json

/** The same annotation under its longer name, as some models spell it. */
typealias JsonName = com.squareup.moshi.Json

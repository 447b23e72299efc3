package repository

import api.ApiHelper

/**
 * The view model's way to the server: callers reach the calls through api.
 */
class Repository(val api: ApiHelper)

/** The name the view model uses for the same repository. */
typealias MainRepository = Repository

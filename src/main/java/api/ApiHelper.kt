package api

/**
 * The calls the repository offers; the same nine as the Retrofit interface.
 */
interface ApiHelper : ApiService

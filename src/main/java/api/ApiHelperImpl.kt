package api

/**
 * Hands every call on to the Retrofit-built service.
 */
class ApiHelperImpl(apiService: ApiService) : ApiHelper, ApiService by apiService

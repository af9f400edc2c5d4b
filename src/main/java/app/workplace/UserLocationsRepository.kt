package app.workplace

/**
 * Adds an employer location to the signed-in user's workplaces (the add-workplace flow calls it once
 * the location is chosen and its passcode, if any, is confirmed); UserLocationsRepositoryImpl is it.
 */
interface UserLocationsRepository {
    suspend fun addUserLocation(locationId: String)
}

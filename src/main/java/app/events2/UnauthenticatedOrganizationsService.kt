/*
 * Declares three suspending Retrofit GET calls that read one organization, check a person against
 * an organization's roster, and list organizations. Each call returns either the parsed response
 * or an ApiError.
 */
package app.events2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.organizations.model.OrganizationResponse
import com.alleria.networking.impl.manager.organizations.model.OrganizationRosterMatchResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UnauthenticatedOrganizationsService {

    @GET("organizations/{orgId}/info")
    suspend fun getOrganization(@Path("orgId") orgId: String): Either<OrganizationResponse, ApiError>

    /**
     * Because this check is a GET, first name, last name, phone and email all go as query
     * parameters in the request URL, and none of them may be null.
     */
    @GET("organizations/{orgId}/match")
    suspend fun matchOrganizationRoster(
        @Path("orgId") orgId: Long,
        @Query("first_name") firstName: String,
        @Query("last_name") lastName: String,
        @Query("phone") phone: String,
        @Query("email_address") email: String,
    ): Either<OrganizationRosterMatchResponse, ApiError>

    /**
     * A null name, page or size is omitted from the query string, whereas version is non-null and
     * always sent.
     */
    @GET("organizations")
    suspend fun getOrganizations(
        @Query("name") query: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("version") version: String,
    ): Either<List<OrganizationResponse>, ApiError>
}

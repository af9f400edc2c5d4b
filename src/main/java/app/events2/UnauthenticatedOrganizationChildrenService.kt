/*
 * Declares the Retrofit GET for a parent organization's child organizations. The parent id goes
 * into the path, and the optional name, page and size query parameters are left out when null.
 */
package app.events2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.organizations.model.OrganizationChildrenResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UnauthenticatedOrganizationChildrenService {
    @GET("organization_parents/{organization_parent_id}/child_org_info")
    suspend fun getOrganizationChildren(
        @Path("organization_parent_id") parentOrgId: String,
        @Query("name") query: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
    ): Either<OrganizationChildrenResponse, ApiError>
}

/*
 * Models one page of child organizations read from JSON: the page's items in content, plus page
 * number, page size, total pages and total element count.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationChildrenResponse(
    @Json(name = "content")
    val content: List<ChildOrganizationResponse>,
    @Json(name = "page_number")
    val pageNumber: Int,
    @Json(name = "size")
    val size: Int,
    @Json(name = "total_pages")
    val totalPages: Int,
    @Json(name = "total_number_of_elements")
    val totalNumberOfElements: Int,
)

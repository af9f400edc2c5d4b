/*
 * Merges the headers of a 304 Not Modified response with those of the earlier response, so the
 * revalidated response carries both sets. resolve only wraps the response in a RequestState.
 * execute returns every other response unchanged.
 */
package app.headers

import http.HeaderSet
import http.NetworkResponse
import http.RequestContext
import http.RequestHandler
import http.RequestState
import http.ResponseResult
import http.ResumableFetch
import app.imaging.RequestChain
import indexed.CollectionUtils
import indexed.ImmutableMaps

class HeaderMerger : RequestHandler {
    override fun resolve(response: NetworkResponse, context: RequestContext): RequestState =
        RequestState(response)

    override fun execute(
        previous: NetworkResponse?,
        context: RequestContext,
        response: NetworkResponse,
        chain: RequestChain,
        fetch: ResumableFetch,
    ): ResponseResult = when {
        // Both conditions are needed. A 304 with no previous response has nothing to merge with
        // and is returned as it is.
        response.code == 304 && previous != null -> ResponseResult(
            response.copy(
                headers = HeaderSet(merge(previous.headers.values, response.headers.values)),
            ),
        )
        else -> ResponseResult(response)
    }

    // Keys of the newer headers are lower-cased; they replace older entries with the same key.
    private fun merge(
        old: Map<String, List<String>>,
        new: Map<String, List<String>>,
    ): Map<String, List<String>> {
        // Old entries are put first and new ones second, so on an equal key the newer value wins.
        // For example, old {etag:[a]} and new {ETag:[b]} give {etag:[b]}.
        val map = buildMap<String, List<String>> {
            old.forEach { (k, v) -> put(k, CollectionUtils.toList(v)) }
            new.forEach { (k, v) -> put(k.lowercase(), CollectionUtils.toList(v)) }
        }
        return ImmutableMaps.toMap(map)
    }
}

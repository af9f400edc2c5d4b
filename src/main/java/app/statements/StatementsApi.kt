/*
 * Declares Retrofit GET endpoints that list, download and generate statements. Each suspending
 * call returns an Either of its payload or an ApiError.
 */
package app.statements

import app.model.ApiError
import com.alleria.networking.api.models.Either
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Query as t_2

interface StatementsApi {
    @f_2(
        "statements"
    )
    suspend fun listStatements(): Either<List<String>, ApiError>

    @f_2(
        "statements/download"
    )
    /**
     * The caller picks the response format through the Accept header, and the body arrives as a
     * String.
     */
    suspend fun downloadStatement(@t_2("month") month: Int, @t_2("year") year: Int, @i_2("Accept") accept: String): Either<String, ApiError>


    @f_2(
        "statements/adhoc/generate"
    )
    /**
     * The dates are sent exactly as passed, and no format is checked here.
     */
    suspend fun generateAdhocStatement(@t_2("start_date") startDate: String, @t_2("end_date") endDate: String, @i_2("Accept") accept: String): Either<String, ApiError>
}

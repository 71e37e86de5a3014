/*
 * Builds and caches the Retrofit interface for whichever offerwall server VellezoCore.aoServer
 * currently names, and turns HTTP failures from that server into the SDK's own exception.
 * ApiService.service reads the selected server on every access, so a server switch applies to the
 * next call, while clients built for earlier servers stay cached. One shared Json configuration
 * serves both the Retrofit converter and toVellezoError, so replies and error bodies are decoded
 * under the same lenient rules.
 */
package unnamed

import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.core.data.dto.AdDetailData
import co.vellezo.offerwall.core.data.dto.AdsData
import co.vellezo.offerwall.core.data.dto.BannersData
import co.vellezo.offerwall.core.data.dto.ConfigsData
import co.vellezo.offerwall.core.data.dto.FindChildAdData
import co.vellezo.offerwall.core.data.dto.ParticipateData
import co.vellezo.offerwall.core.data.dto.PlacementsData
import co.vellezo.offerwall.core.data.dto.PopupsData
import co.vellezo.offerwall.core.data.dto.TagsData
import co.vellezo.offerwall.core.data.dto.request.ParticipateRequestData
import co.vellezo.offerwall.core.data.dto.request.PostbackRequestData
import co.vellezo.offerwall.core.data.dto.ErrorData
import retrofit2.HttpException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The offerwall server's API.
 */
internal interface OfferwallApi {
    /**
     * This call and participate return a Response, so a non-2xx answer does not throw; the caller
     * gets a null body instead, and BannerAdSource then returns an empty list.
     */
    @GET("ads")
    suspend fun fetchAds(@Query("from") from: String): Response<AdsData>

    @GET("ads/{adId}")
    suspend fun fetchAdDetail(@Path("adId") adId: Int, @Query("from") from: String): AdDetailData

    @POST("ads/{adId}/participate")
    suspend fun participate(@Path("adId") adId: Int, @Body request: ParticipateRequestData): Response<ParticipateData>

    @GET("placements/{placementId}")
    suspend fun fetchPlacements(@Path("placementId") placementId: String): PlacementsData

    @GET("tags")
    suspend fun fetchTags(): TagsData

    @GET("ads/{adId}/child")
    suspend fun findChildAd(@Path("adId") adId: Int): FindChildAdData

    @GET("configs")
    suspend fun fetchConfigs(): ConfigsData

    /**
     * Declared with no return type, so any body of a successful reply is ignored; only a failed
     * status reaches the caller, as an HttpException.
     */
    @POST("agreement")
    suspend fun requestAgreement(@Query("os") os: String)

    @GET("banners")
    suspend fun fetchBanners(): BannersData

    @GET("popups")
    suspend fun fetchPopups(): PopupsData

    @POST("postback")
    suspend fun sendPostback(@Body request: PostbackRequestData)
}

/**
 * A refusal of the offerwall's server as the SDK reports it: its error code and message
 * (VellezoException); other failures stay as they are.
 */
internal fun Throwable.toVellezoError(): Throwable {
    // Only an HttpException carries a server response; any other throwable, such as a network
    // IOException, is returned unchanged.
    val response = (this as? HttpException)?.response() ?: return this
    // The error body is read as text and decoded as ErrorData. If the body is absent or does not
    // parse, the HTTP status code and status message are used instead, so a 503 with no body
    // becomes code 503.
    val error = response.errorBody()?.string()
        ?.let { runCatching { ApiService.json.decodeFromString(ErrorData.serializer(), it) }.getOrNull() }
        ?: ErrorData(code = response.code(), message = response.message())
    return OfferwallException(error.code, error.message, error.dialog).toVellezoException()
}

/**
 * Gives the API of the server chosen with Vellezo.setServer; one client per server.
 */
internal class ApiService(private val client: OkHttpClient) {
    /**
     * Keyed by server, so switching back to an earlier server reuses the client already built for
     * it; the concurrent map lets several coroutines ask for service at once.
     */
    private val services = ConcurrentHashMap<AoServer, OfferwallApi>()

    /**
     * Because the server is read on each access, a caller that keeps the returned interface stays
     * on the old server after a switch.
     */
    val service: OfferwallApi
        get() = VellezoCore.aoServer.let { server ->
            services.getOrPut(server) {
                Retrofit.Builder()
                    .baseUrl(server.baseUrl)
                    .client(client)
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                    .build()
                    .create(OfferwallApi::class.java)
            }
        }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val json = Json {
            // Fields the server sends beyond those in the DTOs are skipped instead of failing the
            // decode.
            ignoreUnknownKeys = true
            // A null or unknown enum value for a non-null field that has a default falls back to
            // that default instead of throwing.
            coerceInputValues = true
            serializersModule = SerializersModule {
                // Date fields marked @Contextual decode through DateSerializer; the unchecked cast
                // to KSerializer<Date> is what the suppression covers.
                contextual(Date::class, DateSerializer.INSTANCE as KSerializer<Date>)
            }
        }
    }
}

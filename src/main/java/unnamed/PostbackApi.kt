/*
 * Declares a suspend POST to api/postbacks/sdk carrying a caller-built body.
 */
package unnamed

import okhttp3.RequestBody

interface PostbackApi {
    @Post("api/postbacks/sdk")
    suspend fun sendPostback(@Body requestBody: RequestBody)
}

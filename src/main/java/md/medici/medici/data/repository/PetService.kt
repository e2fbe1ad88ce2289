/*
 * Declares the pet endpoints: listing, reading, creating, updating and deleting pets, accepting or
 * rejecting a pet, and uploading its picture. Every per-pet call places petId in the path, and
 * most of them emit the resulting Pet.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.pet.CreatePetRequest
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.PetsResponse
import md.medici.medici.data.dto.pet.RejectPetRequest
import md.medici.medici.data.dto.pet.UpdatePetRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface PetService {

    @GET("pets")
    fun getPets(): Observable<PetsResponse>

    @GET("pets/{petId}")
    fun getPet(@Path("petId") petId: String): Observable<Pet>

    @POST("pets")
    fun createPet(@Body request: CreatePetRequest): Observable<Pet>

    @PUT("pets/{petId}")
    fun updatePet(@Path("petId") petId: String, @Body request: UpdatePetRequest): Observable<Pet>

    @DELETE("pets/{petId}")
    fun deletePet(@Path("petId") petId: String): Observable<Unit>

    /**
     * Accept sends no body, while reject must carry a RejectPetRequest; both emit the updated Pet.
     */
    @PUT("pets/{petId}/accept")
    fun acceptPet(@Path("petId") petId: String): Observable<Pet>

    @PUT("pets/{petId}/reject")
    fun rejectPet(@Path("petId") petId: String, @Body request: RejectPetRequest): Observable<Pet>

    /**
     * petId fills the path and the image goes as the one unnamed multipart part, with a
     * Write-Timeout: 0 header attached.
     */
    @Multipart
    @Headers(value = ["Write-Timeout: 0"])
    @POST("pets/{petId}/picture")
    fun uploadPetPicture(@Path("petId") petId: String, @Part image: MultipartBody.Part): Observable<Unit>
}

package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The two calls of the frames server. Paths are relative to the base URL of RetrofitBuilder.
 * GET categories -> {"categories":[{"id":..,"name":".."}]}
 * GET frames -> {"frames":[{"id":..,"type":1|2,"thumb":"url","path":"url","url":"url","default_url":"url"}]},
 * starting at offset (the number of frames already listed); an empty list means no more.
 */
public interface ApiService {
    @GET("categories")
    Call<CategoryResponse> getCategories(@Query("package") String packageName, @Query("lang") String lang);

    @GET("frames")
    Call<FrameListResponse> getFrames(@Query("package") String packageName, @Query("category") String categoryId,
            @Query("offset") int offset);
}

package unnamed;

import retrofit2.Response;

/**
 * Retrofit's Response of an ApiCall.
 */
public final class ApiResponse<T> {
    private final Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public T body() {
        return response.body();
    }
}

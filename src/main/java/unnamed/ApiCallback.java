package unnamed;

/**
 * Receives the answer of an ApiCall: onResponse for any HTTP answer, onFailure when none came
 * (an IOException) or it could not be read.
 */
public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
